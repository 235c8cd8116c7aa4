/*
 * Wraps a BigComplex. a() and b() wrap its re() and im() results, and c passes the real part field
 * re to g.
 */
package com.rsa.cryptoj.p;

import ch.obermuhlner.math.big.BigComplex;

final class nk
{
    final BigComplex a;

    nk(BigComplex z) {
        a = z;
    }

    nk a() {
        return new nk(a.re());
    }

    nk b() {
        return new nk(a.im());
    }

    void c(gR g) {
        g.a(a.re);
    }
}
