/*
 * Test helpers: b parses hex into bytes, a formats bytes as lowercase hex, and a(label, expected,
 * actual) throws aI when the strings differ, with label prepended without a separator.
 */
package com.rsa.cryptoj.p;

import java.util.HexFormat;

final class ly
{
    static byte[] b(String hex) {
        return HexFormat.of().parseHex(hex);
    }

    static String a(byte[] b) {
        return HexFormat.of().formatHex(b);
    }

    static void a(String label, String expected, String actual) {
        if (!expected.equals(actual))
            throw new aI(label + "expected " + expected + ", got " + actual);
    }
}
