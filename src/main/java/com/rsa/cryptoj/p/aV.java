/*
 * Zeroing helpers. Each array overload fills its argument with zeros in place, and the aW overload
 * calls the object's own c(). A null argument is ignored in every case, so a field that was never
 * set can still be passed.
 */
package com.rsa.cryptoj.p;

import java.util.Arrays;

public final class aV
{
    public static void a(byte[] x) {
        if (x != null)
            Arrays.fill(x, (byte)0);
    }

    public static void a(short[] x) {
        if (x != null)
            Arrays.fill(x, (short)0);
    }

    public static void a(int[] x) {
        if (x != null)
            Arrays.fill(x, 0);
    }

    public static void a(long[] x) {
        if (x != null)
            Arrays.fill(x, 0L);
    }

    static void a(aW x) {
        if (x != null)
            x.c();
    }
}
