/*
 * Unchecked aI subtype that carries only a message and adds no state.
 */
package com.rsa.cryptoj.p;

public class aH extends aI
{
    public aH(String msg) {
        super(msg);
    }
}
