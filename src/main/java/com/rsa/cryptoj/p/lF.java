/*
 * Bundles a curve, a base point and two numbers; the tests build c as the order of the base point
 * and d as 2.
 */
package com.rsa.cryptoj.p;

final class lF
{
    final bV a;
    final bW b;
    final om c;
    final om d;

    lF(bV curve, bW base, om order, om cofactor) {
        a = curve;
        b = base;
        c = order;
        d = cofactor;
    }
}
