package com.rsa.cryptoj.p;

/**
 * Factory that returns a new iR and a new cL whatever the arguments.
 */
final class iR
{
    static iR a(lJ algorithm, jK device) {
        return new iR();
    }

    cL a(hp provider) {
        return new cL();
    }
}
