/*
 * Splits option strings. a splits on "/", keeps empty trailing fields and trims each field, so
 * "AES / CBC /" gives AES, CBC and an empty string. b parses a comma list of ints, so "10, 20"
 * gives {10, 20}.
 */
package com.rsa.cryptoj.p;

public final class s
{
    public static String[] a(String text) {
        String[] r = text.split("/", -1);
        for (int i = 0; i < r.length; i++)
            r[i] = r[i].trim();
        return r;
    }

    public static int[] b(String text) {
        String[] p = text.split(",", -1);
        int[] r = new int[p.length];
        try {
            for (int i = 0; i < p.length; i++)
                r[i] = Integer.parseInt(p[i].trim());
        } catch (NumberFormatException e) {
            // Any bad entry, including an empty string, reports the whole text in mi.
            throw new mi("Not a list of numbers: " + text);
        }
        return r;
    }
}
