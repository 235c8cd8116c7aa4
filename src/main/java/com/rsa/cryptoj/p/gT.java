/*
 * Wraps one SecureRandom: a fills a buffer and b adds seed material through setSeed.
 */
package com.rsa.cryptoj.p;

import java.security.SecureRandom;

public class gT
{
    private final SecureRandom a;

    gT(SecureRandom r) {
        a = r;
    }

    public void a(byte[] out) {
        a.nextBytes(out);
    }

    public void b(byte[] seed) {
        a.setSeed(seed);
    }
}
