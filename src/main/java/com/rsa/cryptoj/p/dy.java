package com.rsa.cryptoj.p;

/**
 * Wiping helpers that forward to aV; the byte[][] form zeroes each row, and null arrays or rows
 * are skipped.
 */
public final class dy
{
    public static void a(byte[] x) {
        aV.a(x);
    }

    public static void a(byte[][] x) {
        if (x != null)
            for (byte[] row : x)
                aV.a(row);
    }

    public static void a(int[] x) {
        aV.a(x);
    }
}
