/*
 * Message-only aI subtype, thrown by bP for a key length it refuses.
 */
package com.rsa.cryptoj.p;

public class fE extends aI
{
    public fE(String msg) {
        super(msg);
    }
}
