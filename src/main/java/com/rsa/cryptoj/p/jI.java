/*
 * Makes om numbers bound to one device. a() gives zero, and a(byte[]) reads the bytes as an
 * unsigned big-endian value, so {0x80} becomes 128, not -128.
 */
package com.rsa.cryptoj.p;

import java.math.BigInteger;

public final class jI
{
    private final jK a;

    private jI(jK device) {
        a = device;
    }

    public static jI a(jK device) {
        return new jI(device);
    }

    public om a() {
        return new om(a, BigInteger.ZERO);
    }

    public om a(byte[] b) {
        return new om(a, new BigInteger(1, b));
    }
}
