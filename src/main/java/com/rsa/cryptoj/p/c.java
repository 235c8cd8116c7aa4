/*
 * Computes HMAC through the JCA. a(key, msg) creates a fresh Mac named "Hmac" plus the digest,
 * keys it and returns the tag; any GeneralSecurityException is turned into no.
 */
package com.rsa.cryptoj.p;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class c
{
    private static final String[] a = { "SHA1", "SHA224", "SHA256", "SHA384", "SHA512", "MD5" };
    private final String b;
    private final jK d;

    c(String digest, jK device) {
        b = digest;
        d = device;
    }

    static boolean a(String digest) {
        // The match is exact and case-sensitive: "SHA256" passes and "SHA-256" does not.
        return Arrays.asList(a).contains(digest);
    }

    public jK g() {
        return d;
    }

    byte[] a(byte[] key, byte[] msg) {
        try {
            Mac m = Mac.getInstance("Hmac" + b);
            m.init(new SecretKeySpec(key, m.getAlgorithm()));
            return m.doFinal(msg);
        } catch (GeneralSecurityException e) {
            throw new no("HMAC failed: " + e.getMessage());
        }
    }
}
