/*
 * Tries D ≡ 7 (mod 8) above u in steps of 8, skipping D ≤ 7 and any D with a square factor. It
 * returns the first D for which bg.a succeeds, so u = 10 tries 15, 23, 31 and so on. Passing
 * gParam.f() throws aI.
 */
package com.rsa.cryptoj.p;

class gz implements hR
{
    private final jI a;

    gz(jI factory) {
        a = factory;
    }

    // gParam: the largest D tried; seed: not used here (lw starts bg from it); bg: gets W of the accepted D
    public int a(mp curve, om gParam, om seed, int u, gR bg, om k, om ix) {
        int D = u + 1;
        while ((D & 7) != 7)
            D++;
        for (;; D += 8) {
            if (D > gParam.f())
                throw new aI("No discriminant up to " + gParam.f());
            if (D > 7 && a(D) && bg.a(D, curve.c(), k, ix))
                return D;
        }
    }

    /**
     * Square-free test by trial division by p², so 63 = 9 · 7 is rejected.
     */
    private static boolean a(int D) {
        for (int p = 2; p * p <= D; p++)
            if (D % (p * p) == 0)
                return false;
        return true;
    }
}
