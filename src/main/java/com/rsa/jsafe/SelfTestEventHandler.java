/*
 * A static entry that runs dD.a(); the boolean that dD.a() returns is discarded here.
 */
package com.rsa.jsafe;

import com.rsa.cryptoj.p.dD;

/**
 * Starts the power-up self-tests.
 */
public final class SelfTestEventHandler {

    private SelfTestEventHandler() {
    }

    /** Runs the power-up self-tests once and keeps their outcome. */
    public static void a() {
        dD.a();
    }
}
