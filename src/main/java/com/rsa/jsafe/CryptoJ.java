/*
 * Exposes static library settings; isInFIPS140Mode reports the a() flag of the shared cV instance.
 */
package com.rsa.jsafe;

import com.rsa.cryptoj.p.cV;

/**
 * Library-wide settings.
 */
public final class CryptoJ {

    /**
     * The constructor is private, so no instances are made.
     */
    private CryptoJ() {
    }

    /** Returns whether the default provider runs in FIPS 140 mode. */
    public static boolean isInFIPS140Mode() {
        return cV.a().a();
    }
}
