/*
 * A dW subclass whose a(int[]) rebuilds every result as a Y, so arithmetic stays in this type.
 */
package com.rsa.cryptoj.p;

class Y extends dW
{
    Y(cI f, aY v) {
        super(f, v);
    }

    iq a(int[] v) {
        return new Y(a, new aY(v));
    }
}
