/*
 * A mutable BigInteger bound to a device. Most operations write their result into an out argument,
 * which may be this object or an operand, because the result is computed before it is stored. The
 * class also draws bounded random values and converts to and from fixed-width bytes and 32-bit
 * words.
 */
package com.rsa.cryptoj.p;

import java.math.BigInteger;

public final class om implements aW
{
    private BigInteger a;
    private final jK b;

    om(jK device, BigInteger v) {
        b = device;
        a = v;
    }

    public void a(om x, om out) {
        // A plain sum with no modulus, so the value can grow past any bound.
        out.a = a.add(x.a);
    }

    public void c(om x, om m, om out) {
        out.a = a.multiply(x.a).mod(m.a);
    }

    public void d(om m, om out) {
        out.a = a.mod(m.a);
    }

    public boolean d() {
        return a.signum() == 0;
    }

    public boolean e(om m, om out) {
        try {
            // modInverse throws when no inverse exists or m is not positive; both cases return
            // false and leave out unchanged.
            out.a = a.modInverse(m.a);
            return true;
        } catch (ArithmeticException e) {
            return false;
        }
    }

    public int f() {
        return a.intValue();
    }

    public int g() {
        return a.bitLength();
    }

    public jK n() {
        return b;
    }

    public int[] o() {
        // Uses bitLength/32+1 little-endian words; a 32-bit value gives two words, with the upper
        // one 0.
        int[] w = new int[a.bitLength() / 32 + 1];
        for (int i = 0; i < w.length; i++)
            w[i] = a.shiftRight(32 * i).intValue();
        return w;
    }

    /**
     * Draws n bits and retries while the result is at least bound. For bound 10, n is 4: one byte
     * shifted right by 4 gives 0..15, and 10..15 are drawn again.
     */
    public void a(gT r, om bound) {
        int n = bound.a.bitLength();
        byte[] x = new byte[(n + 7) / 8];
        do {
            r.a(x);
            a = new BigInteger(1, x).shiftRight(x.length * 8 - n);
        } while (a.compareTo(bound.a) >= 0);
    }

    void b(byte[] in, int offset, int len, int bits) {
        a = new BigInteger(1, in, offset, len);
        // Keeps only the leftmost bits bits when the input is longer.
        if (len * 8 > bits)
            a = a.shiftRight(len * 8 - bits);
    }

    byte[] a(int len) {
        byte[] r = new byte[len];
        byte[] v = a.toByteArray();
        int n = Math.min(len, v.length);
        // Copies the rightmost bytes, which drops any sign byte from toByteArray, and left-pads
        // with zeros. A value longer than len loses its high bytes.
        System.arraycopy(v, v.length - n, r, len - n, n);
        return r;
    }

    int i(om x) {
        return a.compareTo(x.a);
    }

    om h() {
        return new om(b, a);
    }

    public void c() {
        a = BigInteger.ZERO;
    }

    public boolean equals(Object o) {
        // Compares values only; the device is ignored.
        return o instanceof om && a.equals(((om)o).a);
    }

    public int hashCode() {
        return a.hashCode();
    }

    public String toString() {
        return a.toString();
    }
}
