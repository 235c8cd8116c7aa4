/*
 * Holds one shared hp built with false and returns it from a().
 */
package com.rsa.cryptoj.p;

public final class cV
{
    private static final hp a = new hp(false);

    public static hp a() {
        return a;
    }
}
