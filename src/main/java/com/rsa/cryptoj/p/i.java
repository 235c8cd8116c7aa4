package com.rsa.cryptoj.p;

/**
 * Factory that builds a bV from field, coefficients and order; a field that is not a cI fails the
 * cast.
 */
final class i
{
    static i a() {
        return new i();
    }

    bV a(mp field, iq a, iq b, om order) {
        return new bV((cI)field, a, b, order);
    }
}
