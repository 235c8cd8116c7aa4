/*
 * Holds a binary-field element as little-endian 32-bit words bound to its field cI. Subclasses
 * supply multiplication a(iq), squaring b() and the wrapper a(int[]). This class builds XOR
 * addition, inversion, the zero test and equality on top of them.
 */
package com.rsa.cryptoj.p;

import java.util.Arrays;

public abstract class iq
{
    final cI a;
    final int[] b;

    iq(cI f, aY v) {
        a = f;
        b = Arrays.copyOf(v.e(), jb.a(f.c()));
        // Clears the bits above the field degree so equals and hashCode always see one form. For
        // degree 163 there are six words and jb.d gives 3, so the top word is masked with 0x7.
        b[b.length - 1] &= (int)(0xffffffffL >>> 32 - jb.d(f.c()));
    }

    abstract iq a(int[] v);

    public abstract iq a(iq x);

    public abstract iq b();

    public iq b(iq x) {
        int[] r = b.clone();
        for (int i = 0; i < r.length; i++)
            r[i] ^= x.b[i];
        return a(r);
    }

    public iq c() {
        iq t = b();
        iq r = t;
        // Multiplies x^2·x^4·…·x^(2^(m-1)), which is x^(2^m-2). For m=3 that is x^2·x^4 = x^6, the
        // inverse that the tests check with x.a(x.c()).
        for (int i = 2; i < a.c(); i++) {
            t = t.b();
            r = r.a(t);
        }
        return r;
    }

    public boolean d() {
        for (int w : b)
            if (w != 0)
                return false;
        return true;
    }

    public aY g() {
        return oV.a().a(b);
    }

    public cI e() {
        return a;
    }

    public boolean equals(Object o) {
        return o instanceof iq && Arrays.equals(b, ((iq)o).b);
    }

    public int hashCode() {
        return Arrays.hashCode(b);
    }
}
