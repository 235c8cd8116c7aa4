/*
 * An aI that carries a message; s and nq throw it for malformed number lists.
 */
package com.rsa.cryptoj.p;

public class mi extends aI
{
    public mi(String msg) {
        super(msg);
    }
}
