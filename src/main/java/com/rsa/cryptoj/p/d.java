/*
 * Factory that returns a new if_ on every call.
 */
package com.rsa.cryptoj.p;

final class d
{
    static if_ b() {
        return new if_();
    }
}
