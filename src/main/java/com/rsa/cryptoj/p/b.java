/*
 * Factory for gR values: a(v) wraps v and c() gives zero.
 */
package com.rsa.cryptoj.p;

final class b
{
    static gR a(int v) {
        return new gR(v);
    }

    static gR c() {
        return new gR(0);
    }
}
