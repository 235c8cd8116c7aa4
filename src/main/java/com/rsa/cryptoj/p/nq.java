/*
 * Holds a device and two settings filled in by a(int[]); b starts at 1 and c at 0.
 */
package com.rsa.cryptoj.p;

public final class nq
{
    private final jK a;
    int b = 1;
    int c;

    nq(jK device) {
        a = device;
    }

    public void a(int[] v) {
        // Accepts one or two positive values. {1000} sets b=1000 and c=0, while {1000, 32} also
        // sets c=32; anything else throws mi.
        if (v.length < 1 || v.length > 2 || v[0] < 1 || v.length == 2 && v[1] < 1)
            throw new mi("Expected iterations[,bytes]");
        b = v[0];
        c = v.length == 2 ? v[1] : 0;
    }

    public jK f() {
        return a;
    }
}
