/*
 * Runs the self-tests in b once under the class lock and caches the combined result for later
 * calls. The &= keeps running the remaining tests after a failure, and c() throws aI when any test
 * failed.
 */
package com.rsa.cryptoj.p;

public final class dD
{
    private static final aK[] b = { new lz() };
    private static Boolean a;

    public static synchronized boolean a() {
        if (a == null) {
            boolean ok = true;
            for (aK t : b)
                ok &= t.b();
            a = ok;
        }
        return a;
    }

    public static void c() {
        if (!a())
            throw new aI("Power-up self-test failed");
    }
}
