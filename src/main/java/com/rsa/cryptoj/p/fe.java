/*
 * aI subtype for unsupported formats or ids, which hm turns into JSAFE_UnimplementedException.
 */
package com.rsa.cryptoj.p;

public class fe extends aI
{
    public fe(String msg) {
        super(msg);
    }
}
