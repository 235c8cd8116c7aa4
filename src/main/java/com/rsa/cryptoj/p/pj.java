/*
 * Returns the clone of a bP as an Object, which the caller casts back.
 */
package com.rsa.cryptoj.p;

public final class pj
{
    public static Object b(bP x) {
        return x.clone();
    }
}
