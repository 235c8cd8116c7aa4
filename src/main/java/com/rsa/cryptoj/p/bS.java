/*
 * Message-only aI subtype that adds no state.
 */
package com.rsa.cryptoj.p;

public class bS extends aI
{
    public bS(String msg) {
        super(msg);
    }
}
