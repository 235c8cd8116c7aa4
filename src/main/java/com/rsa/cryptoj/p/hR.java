/*
 * Discriminant-search contract, implemented by gz, that returns the D it accepts.
 */
package com.rsa.cryptoj.p;

interface hR
{
    int a(mp curve, om gParam, om seed, int u, gR bg, om k, om ix);
}
