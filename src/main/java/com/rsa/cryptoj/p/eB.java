/*
 * Accepts only id ka.j and throws fe for any other; a(hp) returns a gT over a new SecureRandom
 * each time.
 */
package com.rsa.cryptoj.p;

import java.security.SecureRandom;

public final class eB
{
    public static eB a(int id, jK device) {
        if (id != ka.j)
            throw new fe("Unknown random generator: " + id);
        return new eB();
    }

    public gT a(hp provider) {
        return new gT(new SecureRandom());
    }
}
