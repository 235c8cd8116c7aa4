/*
 * Field description made of degree a, basis code b and an exponent list c; the list is cloned on
 * entry.
 */
package com.rsa.cryptoj.p;

public class cI extends mp
{
    final int a;
    final int b;
    final int[] c;

    public cI(int m, int basis, int... exponents) {
        a = m;
        b = basis;
        c = exponents.clone();
    }

    cI(cI f) {
        this(f.a, f.b, f.c);
    }

    public int c() {
        return a;
    }

    public int l() {
        return b;
    }

    public int g() {
        return c[0];
    }

    public byte[] n() {
        // Big-endian 2^a: a = 163 gives 21 bytes, the first of which is 1 << 3.
        byte[] r = new byte[a / 8 + 1];
        r[0] = (byte)(1 << a % 8);
        return r;
    }

    public pn j() {
        return new lx(this);
    }
}
