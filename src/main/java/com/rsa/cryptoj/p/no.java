/*
 * An aI with a message; lt throws it for an odd-length signature, and the tests expect it from
 * factoring.
 */
package com.rsa.cryptoj.p;

public class no extends aI
{
    public no(String msg) {
        super(msg);
    }
}
