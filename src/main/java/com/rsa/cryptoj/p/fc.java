/*
 * Signing contract: one method makes a cB from a U key and an input range, and the other checks an
 * nz against a dV.
 */
package com.rsa.cryptoj.p;

interface fc
{
    cB a(U key, gT random, byte[] in, int offset, int length) throws no, mi, fE;

    boolean a(dV key, byte[] in, int offset, int length, nz sig) throws fE, no;
}
