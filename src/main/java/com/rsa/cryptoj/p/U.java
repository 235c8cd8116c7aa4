/*
 * Pairs an lF with an om; c() passes the om to aV.a, which calls its c() when it is non-null.
 */
package com.rsa.cryptoj.p;

final class U implements aW
{
    final lF a;
    final om b;

    U(lF params, om d) {
        a = params;
        b = d;
    }

    public void c() {
        aV.a(b);
    }
}
