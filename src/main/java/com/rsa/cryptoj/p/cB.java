/*
 * Holds a pair r, s with a length c. c() writes r and then s as c bytes each, so c = 32 gives 64
 * bytes with s starting at offset 32.
 */
package com.rsa.cryptoj.p;

final class cB implements nz
{
    private final om a;
    private final om b;
    private final int c;

    cB(om r, om s, int len) {
        a = r.h();
        b = s.h();
        c = len;
    }

    public boolean a(om n) {
        return !a.d() && !b.d() && a.i(n) < 0 && b.i(n) < 0;
    }

    public om a() {
        return a;
    }

    public om b() {
        return b;
    }

    byte[] c() {
        byte[] r = new byte[2 * c];
        System.arraycopy(a.a(c), 0, r, 0, c);
        System.arraycopy(b.a(c), 0, r, c, c);
        return r;
    }
}
