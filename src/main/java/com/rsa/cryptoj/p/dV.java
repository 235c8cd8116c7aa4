/*
 * Pairs lF parameters with point b; c() sets the point to null.
 */
package com.rsa.cryptoj.p;

final class dV implements aW
{
    final lF a;
    bW b;

    dV(lF params, bW q) {
        a = params;
        b = q;
    }

    public void c() {
        b = null;
    }
}
