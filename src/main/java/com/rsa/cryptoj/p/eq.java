/*
 * Tries the devices in order and returns the first one's full result. A null from helper.a on any
 * token abandons that device, so a device that resolves token 0 but not token 1 is skipped.
 * Returns null when no device resolves every token.
 */
package com.rsa.cryptoj.p;

public final class eq
{
    public static Object[] a(nS helper, String[] tokens, jK[] devices, hp provider) {
        for (jK d : devices) {
            Object[] r = new Object[tokens.length];
            int i = 0;
            while (i < tokens.length && (r[i] = helper.a(i, tokens[i], d, provider)) != null)
                i++;
            if (i == tokens.length)
                return r;
        }
        return null;
    }
}
