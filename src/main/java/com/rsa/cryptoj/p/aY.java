/*
 * Little-endian bit vector over int words, with bit i in word i >>> 5 at position i & 31. The
 * constructor and e() share the backing array instead of copying it, so a write through either one
 * is seen by both.
 */
package com.rsa.cryptoj.p;

import java.util.Arrays;

public final class aY
{
    private int[] a;

    aY(int[] v) {
        a = v;
    }

    public int[] e() {
        return a;
    }

    public void e(int words) {
        a = Arrays.copyOf(a, words);
    }

    public void a(int v) {
        Arrays.fill(a, 0);
        a[0] = v;
    }

    public boolean d(int v) {
        for (int i = 1; i < a.length; i++)
            if (a[i] != 0)
                return false;
        return a[0] == v;
    }

    public void a(byte[] be) {
        // This gives one word more than needed whenever the length is a multiple of 4: 8 bytes
        // give 3 words, the top one zero. The last byte is least significant.
        a = new int[be.length / 4 + 1];
        for (int i = 0; i < be.length; i++)
            a[i / 4] |= (be[be.length - 1 - i] & 0xff) << 8 * (i % 4);
    }

    public void a(int i, int bit) {
        if (i >>> 5 >= a.length)
            e((i >>> 5) + 1);
        a[i >>> 5] = a[i >>> 5] & ~(1 << i) | (bit & 1) << i;
    }

    public int h(int i) {
        return jb.b(a, i);
    }

    byte[] c() {
        // Each word becomes four big-endian bytes, so leading zeros can appear: 4 bytes passed to
        // a(byte[]) come back from c() as 8.
        byte[] r = new byte[a.length * 4];
        for (int i = 0; i < r.length; i++)
            r[r.length - 1 - i] = (byte)(a[i / 4] >>> 8 * (i % 4));
        return r;
    }
}
