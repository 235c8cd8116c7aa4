/*
 * Type codes: bP.f_ returns a and bQ.f_ returns m.
 */
package com.rsa.cryptoj.p;

public final class dZ
{
    public static final int a = 1;
    public static final int m = 2;
}
