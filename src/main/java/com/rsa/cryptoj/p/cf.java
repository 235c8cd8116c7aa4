/*
 * Wraps a SecureRandom as a gT, using a new default SecureRandom when given null.
 */
package com.rsa.cryptoj.p;

import java.security.SecureRandom;

public final class cf
{
    public static gT a(SecureRandom r) {
        return new gT(r == null ? new SecureRandom() : r);
    }
}
