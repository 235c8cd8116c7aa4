/*
 * One immutable table row: a name, an int b, key and MAC lengths, key bytes, message bytes and the
 * expected result as a string; lz reads a, e and f from it.
 */
package com.rsa.cryptoj.p;

final class jy
{
    final String a;
    final int b;
    final int c;
    final int d;
    final byte[] e;
    final byte[] f;
    final String g;

    jy(String name, int b, int keyLen, int macLen, byte[] key, byte[] msg, String expected) {
        a = name;
        this.b = b;
        c = keyLen;
        d = macLen;
        e = key;
        f = msg;
        g = expected;
    }
}
