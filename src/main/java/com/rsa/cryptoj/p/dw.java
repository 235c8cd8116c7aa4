package com.rsa.cryptoj.p;

import java.security.SecureRandom;

/**
 * Returns n bytes from generateSeed of a new SecureRandom on each call.
 */
public final class dw
{
    public static byte[] a(int n) {
        return new SecureRandom().generateSeed(n);
    }
}
