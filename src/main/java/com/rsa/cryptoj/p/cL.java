/*
 * Call a(jI) and a(lF, …) first. i() then draws scalar e from the random source, redrawing while
 * e.d() holds, and sets f = b.b.a(e). e() and f() wrap f and e.h(), and c() wipes e.
 */
package com.rsa.cryptoj.p;

final class cL implements aW
{
    private jI a;
    private lF b;
    private gT d;
    private om e;
    private bW f;

    void a(jI factory) {
        a = factory;
    }

    void a(lF params, Object unused, gT random, Object unused2) {
        b = params;
        d = random;
    }

    void i() {
        e = a.a();
        do
            e.a(d, b.c);
        while (e.d());
        f = b.b.a(e);
    }

    dV e() {
        return new dV(b, f);
    }

    U f() {
        return new U(b, e.h());
    }

    public void c() {
        aV.a(e);
    }
}
