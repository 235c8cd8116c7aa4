/*
 * Two shared instances a and b; with no equals defined, they compare only by identity.
 */
package com.rsa.cryptoj.p;

final class hU
{
    static final hU a = new hU();
    static final hU b = new hU();
}
