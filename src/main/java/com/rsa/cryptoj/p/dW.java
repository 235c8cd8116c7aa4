/*
 * Polynomial-basis field element. a(x) forms the carry-less product, then reduces each set bit
 * from 2m − 2 down to m; b() squares by multiplying the element by itself.
 */
package com.rsa.cryptoj.p;

class dW extends iq
{
    dW(cI f, aY v) {
        super(f, v);
    }

    iq a(int[] v) {
        return new dW(a, new aY(v));
    }

    public iq a(iq x) {
        int m = a.c();
        int[] p = new int[2 * b.length + 1];
        for (int i = 0; i < m; i++)
            if (jb.b(b, i) != 0)
                jb.a(p, x.b, i);
        // A set bit i ≥ m is cleared and flips bits i − m and i − m + e for each exponent e. With
        // m = 163 and exponents 7, 6, 3, bit 200 flips bits 37, 44, 43 and 40.
        for (int i = 2 * m - 2; i >= m; i--) {
            if (jb.b(p, i) != 0) {
                p[i >>> 5] ^= 1 << i;
                p[i - m >>> 5] ^= 1 << i - m;
                for (int e : a.c)
                    p[i - m + e >>> 5] ^= 1 << i - m + e;
            }
        }
        return a(java.util.Arrays.copyOf(p, b.length));
    }

    public iq b() {
        return a(this);
    }
}
