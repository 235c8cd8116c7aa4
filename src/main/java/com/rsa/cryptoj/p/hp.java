package com.rsa.cryptoj.p;

/**
 * Immutable holder of one boolean set at construction; cV shares an instance built with false.
 */
public final class hp
{
    private final boolean a;

    hp(boolean fips) {
        a = fips;
    }

    public boolean a() {
        return a;
    }
}
