/*
 * A shared factory for aY word arrays. c() gives one zero word and a(int) a zeroed array of that
 * length. a(int[]) wraps a copy, so later edits to the argument do not reach the result.
 */
package com.rsa.cryptoj.p;

import java.util.Arrays;

public final class oV
{
    private static final oV b = new oV();

    public static oV a() {
        return b;
    }

    public aY c() {
        return new aY(new int[1]);
    }

    public aY a(int words) {
        return new aY(new int[words]);
    }

    public aY a(int[] v) {
        return new aY(v.clone());
    }

    public aY a(byte[] be, int offset, int len) {
        aY r = c();
        // copyOfRange pads with zeros when offset+len runs past the end, and the bytes are then
        // loaded through aY.a.
        r.a(Arrays.copyOfRange(be, offset, offset + len));
        return r;
    }
}
