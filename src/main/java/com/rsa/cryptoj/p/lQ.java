/*
 * Holds only the package constant i, equal to 9.
 */
package com.rsa.cryptoj.p;

final class lQ
{
    static final int i = 9;
}
