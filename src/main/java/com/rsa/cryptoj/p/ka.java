/*
 * Holds only the public constant j, equal to 10.
 */
package com.rsa.cryptoj.p;

public final class ka
{
    public static final int j = 10;
}
