/*
 * A dW subclass whose a(int[]) rebuilds every result as a bj.
 */
package com.rsa.cryptoj.p;

class bj extends dW
{
    bj(cI f, aY v) {
        super(f, v);
    }

    iq a(int[] v) {
        return new bj(a, new aY(v));
    }
}
