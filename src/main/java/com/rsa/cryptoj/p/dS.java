/*
 * Constants 0, 1 and 2 under the names a, b and c.
 */
package com.rsa.cryptoj.p;

public final class dS
{
    public static final int a = 0;
    public static final int b = 1;
    public static final int c = 2;
}
