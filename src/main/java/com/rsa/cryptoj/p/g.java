/*
 * Factory that returns a new nj on every call.
 */
package com.rsa.cryptoj.p;

final class g
{
    static nj c() {
        return new nj();
    }
}
