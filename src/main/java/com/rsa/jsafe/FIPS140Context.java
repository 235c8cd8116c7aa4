/*
 * Carries one hp provider, fixed at construction and returned unchanged by a(), for code that
 * creates objects under that provider.
 */
package com.rsa.jsafe;

import com.rsa.cryptoj.p.hp;

/**
 * Names the provider under which objects are created.
 */
public final class FIPS140Context {

    private final hp provider;

    /** Constructs a context for the given provider. */
    public FIPS140Context(hp provider) {
        this.provider = provider;
    }

    /** Returns the provider of this context. */
    public hp a() {
        return provider;
    }
}
