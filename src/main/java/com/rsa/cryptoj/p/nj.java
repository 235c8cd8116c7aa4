/*
 * Holds an nk array; a() returns the highest index, so callers loop from 0 to a() inclusive, and
 * the array must be set first.
 */
package com.rsa.cryptoj.p;

final class nj
{
    nk[] a;

    int a() {
        return a.length - 1;
    }

    nk a(int i) {
        return a[i];
    }
}
