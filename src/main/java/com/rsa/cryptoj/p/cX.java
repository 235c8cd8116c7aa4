/*
 * A dW subclass whose a(int[]) rebuilds every result as a cX.
 */
package com.rsa.cryptoj.p;

class cX extends dW
{
    cX(cI f, aY v) {
        super(f, v);
    }

    iq a(int[] v) {
        return new cX(a, new aY(v));
    }
}
