/*
 * Curve record: the field copied from a cI, coefficients d and e, and order f.
 */
package com.rsa.cryptoj.p;

public class bV extends cI
{
    final iq d;
    final iq e;
    final om f;

    bV(cI field, iq a, iq b, om order) {
        super(field);
        d = a;
        e = b;
        f = order;
    }
}
