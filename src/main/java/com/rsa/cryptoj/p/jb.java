/*
 * Helpers for bit vectors packed 32 bits per int, lowest bit first: the word count, the bits used
 * in the top word, reading one bit (0 past the end), and XOR-ing in a shifted vector.
 */
package com.rsa.cryptoj.p;

final class jb
{
    static int a(int m) {
        return (m + 31) >>> 5;
    }

    static int d(int m) {
        // Gives the bits used in the top word, from 1 to 32; m=163 gives 163-160 = 3.
        return m - 32 * (a(m) - 1);
    }

    static int b(int[] v, int i) {
        return i >>> 5 < v.length ? v[i >>> 5] >>> i & 1 : 0;
    }

    static void a(int[] r, int[] v, int shift) {
        int w = shift >>> 5;
        int k = shift & 31;
        for (int j = 0; j < v.length && j + w < r.length; j++) {
            r[j + w] ^= v[j] << k;
            // Skipped when k is 0, because Java takes int shift counts mod 32, so v >>> 32 would
            // yield v rather than 0.
            if (k != 0 && j + w + 1 < r.length)
                r[j + w + 1] ^= v[j] >>> 32 - k;
        }
    }
}
