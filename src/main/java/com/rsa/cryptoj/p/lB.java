/*
 * Reads and writes a DER sequence of an object identifier and an octet string, each with a
 * one-byte length. The reader checks tags 0x30, 0x06 and 0x04 and requires the identifier to equal
 * the fixed bytes in a. It then returns the octet contents as the key and appends "AES" to the
 * caller's buffer. The writer builds the same layout from a key.
 */
package com.rsa.cryptoj.p;

import java.util.Arrays;

public final class lB
{
    private static final byte[] a = { 0x60, (byte)0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x01 };

    public static byte[] a(StringBuffer name, byte[] ber, int offset) {
        try {
            // A one-element array, so that b can advance the shared read position.
            int[] p = { offset };
            int end = b(ber, p, 0x30);
            end += p[0];
            int n = b(ber, p, 0x06);
            if (!Arrays.equals(a, Arrays.copyOfRange(ber, p[0], p[0] + n)))
                throw new aH("Unknown algorithm identifier");
            p[0] += n;
            n = b(ber, p, 0x04);
            // The key must end exactly where the sequence ends and lie inside the array; extra or
            // missing bytes both fail.
            if (p[0] + n != end || end > ber.length)
                throw new aH("Bad length");
            name.append("AES");
            return Arrays.copyOfRange(ber, p[0], end);
        } catch (IndexOutOfBoundsException e) {
            throw new aH("Truncated data");
        }
    }

    private static int b(byte[] ber, int[] p, int tag) {
        if (ber[p[0]++] != tag)
            throw new aH("Unexpected tag");
        int n = ber[p[0]++] & 0xff;
        // Only short-form lengths of 0 to 127 are accepted; long forms are refused.
        if (n > 0x7f)
            throw new aH("Unsupported length");
        return n;
    }

    static byte[] a(String name, byte[] key) {
        if (!"AES".equals(name))
            throw new fe("No BER form for " + name);
        // The three tag and length pairs add 6 bytes. A 16-byte key gives 16+8+6 = 30 bytes in
        // total, and r[1] is 28.
        byte[] r = new byte[key.length + a.length + 6];
        r[0] = 0x30;
        r[1] = (byte)(r.length - 2);
        r[2] = 0x06;
        r[3] = (byte)a.length;
        System.arraycopy(a, 0, r, 4, a.length);
        r[a.length + 4] = 0x04;
        r[a.length + 5] = (byte)key.length;
        System.arraycopy(key, 0, r, a.length + 6, key.length);
        return r;
    }
}
