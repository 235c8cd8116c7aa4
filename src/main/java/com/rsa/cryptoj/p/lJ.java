/*
 * Exposes one shared stateless instance, a, which is passed as a parameter to lt and iR.
 */
package com.rsa.cryptoj.p;

final class lJ
{
    static final lJ a = new lJ();
}
