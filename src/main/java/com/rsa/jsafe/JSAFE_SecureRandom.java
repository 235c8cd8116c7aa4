/*
 * Adapts a gT source to the SecureRandom API by forwarding nextBytes and setSeed to it.
 * SecureRandom's own next(int) reads through nextBytes, so nextInt and similar calls on this
 * object also draw from the source.
 */
package com.rsa.jsafe;

import com.rsa.cryptoj.p.gT;

import java.security.SecureRandom;

/**
 * A SecureRandom that draws from an internal random source.
 */
public class JSAFE_SecureRandom extends SecureRandom {

    private final gT source;

    /** Constructs a SecureRandom over the given source. */
    public JSAFE_SecureRandom(gT source) {
        this.source = source;
    }

    /** Fills the array with random bytes from the source. */
    public void nextBytes(byte[] bytes) {
        source.a(bytes);
    }

    /** Adds the seed to the source. */
    public void setSeed(byte[] seed) {
        source.b(seed);
    }

    /** Returns a random short drawn from the given SecureRandom. */
    public static short nextShort(SecureRandom random) {
        // Keeps the low 16 bits of nextInt from the argument, not from this object.
        return (short) random.nextInt();
    }
}
