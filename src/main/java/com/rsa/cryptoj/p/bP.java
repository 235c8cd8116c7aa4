/*
 * Holds one symmetric key with an optional salt and password, and converts the key between the
 * Clear and BER formats through lB. Key lengths must fall in a bit range with a step fixed at
 * construction. Generation takes two steps: a(int[], gT) records a size and random source and arms
 * the object, then h() makes the key and disarms it. c() zeroes the arrays in place, and clone()
 * copies them so that each copy can be wiped on its own.
 */
package com.rsa.cryptoj.p;

import java.util.Arrays;

public class bP implements Cloneable
{
    private final String a;
    private final jK b;
    private final int i;
    private final int k;
    private final int l;
    private byte[] s;
    private byte[] t;
    char[] u;
    private c v;
    private nq w;
    private int x;
    private gT y;
    private boolean z;

    bP(String name, jK device, int minBits, int maxBits, int step) {
        a = name;
        b = device;
        i = minBits;
        k = maxBits;
        l = step;
    }

    public int f_() {
        return dZ.a;
    }

    public String b() {
        return a;
    }

    public jK o() {
        return b;
    }

    public c d() {
        return v;
    }

    public void a(c x) {
        v = x;
    }

    public nq e() {
        return w;
    }

    public void a(nq x) {
        w = x;
    }

    public int g() {
        return i;
    }

    public int f() {
        return k;
    }

    /**
     * A length passes when it lies in [i, k] and is a whole number of steps above i. With bQ's 8,
     * 0x7ffffff8 and 8, 256 passes and 252 fails, because 244 is not a multiple of 8.
     */
    public boolean b(int bits) {
        return bits >= i && bits <= k && (bits - i) % l == 0;
    }

    public boolean a(byte[] key) {
        return key != null && b(key.length * 8);
    }

    public void a(byte[] key, int offset, int len) {
        // The check runs before the old key is wiped, so a rejected length leaves the current key
        // in place.
        if (!b(len * 8))
            throw new fE("Invalid key length: " + len + " bytes");
        aV.a(s);
        s = Arrays.copyOfRange(key, offset, offset + len);
    }

    public byte[] c_() {
        return s == null ? null : s.clone();
    }

    public byte[][] j() {
        return new byte[][] { c_() };
    }

    public void a(byte[][] key) {
        a(key[0], 0, key[0].length);
    }

    public String[] o_() {
        return new String[] { "Clear", "BER" };
    }

    public String[] p_() {
        return o_();
    }

    public String a(boolean destinationSymmetric) {
        return destinationSymmetric ? "Clear" : "BER";
    }

    public void a(String format, byte[] key, int offset, int len) {
        if ("Clear".equals(format)) {
            a(key, offset, len);
        } else if ("BER".equals(format)) {
            // The bytes from lB.a go through the Clear setter, and the finally block zeroes that
            // temporary even when the length check throws.
            byte[] d = lB.a(new StringBuffer(), key, offset);
            try {
                a(d, 0, d.length);
            } finally {
                aV.a(d);
            }
        } else {
            throw new fe("Unsupported format: " + format);
        }
    }

    public void a(String format, byte[][] key) {
        a(format, key[0], 0, key[0].length);
    }

    public byte[] b(String format) {
        if ("Clear".equals(format))
            return c_();
        if ("BER".equals(format))
            return lB.a(a, c_());
        throw new fe("Unsupported format: " + format);
    }

    public byte[][] a(String format) {
        return new byte[][] { b(format) };
    }

    public void b(byte[] salt, int offset, int len) {
        t = Arrays.copyOfRange(salt, offset, offset + len);
    }

    public byte[] n() {
        if (t == null)
            throw new aI("No salt set");
        return t.clone();
    }

    public void a(char[] pass, int offset, int len) {
        throw new mi("This key takes no password");
    }

    public char[] j_() {
        if (u == null)
            throw new aI("No password set");
        return u.clone();
    }

    public void a(int[] bits, gT random) {
        // Exactly one size is allowed and it must pass b(). With bQ's limits, {256} is taken,
        // while {256, 128} or null is refused.
        if (bits == null || bits.length != 1 || !b(bits[0]))
            throw new mi("Unsupported key size");
        x = bits[0];
        y = random;
        z = true;
    }

    public void h() {
        if (!z)
            throw new aI("Key generation is not initialised");
        byte[] key = new byte[x / 8];
        y.a(key);
        a(key, 0, key.length);
        aV.a(key);
        // After disarming, a second h() throws until q() or a(int[], gT) is called again.
        z = false;
    }

    public void q() {
        if (y == null)
            throw new aI("Key generation was never initialised");
        z = true;
    }

    /**
     * The arrays are zeroed but kept, so afterwards c_() returns zero bytes of the old length
     * rather than null.
     */
    public void c() {
        aV.a(s);
        aV.a(t);
        if (u != null)
            Arrays.fill(u, '\0');
    }

    public Object clone() {
        try {
            // Object.clone shares the arrays; the next lines give the copy its own, while v, w and
            // y stay shared.
            bP r = (bP)super.clone();
            r.s = s == null ? null : s.clone();
            r.t = t == null ? null : t.clone();
            r.u = u == null ? null : u.clone();
            return r;
        } catch (CloneNotSupportedException e) {
            throw new aI(e.getMessage());
        }
    }
}
