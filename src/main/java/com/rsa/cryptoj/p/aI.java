/*
 * Root unchecked exception of this package; aH, bS, fE and fe all extend it.
 */
package com.rsa.cryptoj.p;

public class aI extends RuntimeException
{
    public aI(String msg) {
        super(msg);
    }
}
