/*
 * Password-based bP. Once a password is set, c_() derives the key from the password's UTF-8 bytes,
 * the salt, and e()'s b and c as iteration count and length, using d()'s HMAC in the PBKDF2 block
 * scheme. With no password, c_() returns the stored key; with no c, it returns the raw UTF-8
 * bytes.
 */
package com.rsa.cryptoj.p;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class bQ extends bP
{
    bQ(jK device) {
        super("PBKDF2", device, 8, 0x7ffffff8, 8);
    }

    public int f_() {
        return dZ.m;
    }

    public void a(char[] pass, int offset, int len) {
        u = Arrays.copyOfRange(pass, offset, offset + len);
    }

    public byte[] c_() {
        if (u == null)
            return super.c_();
        ByteBuffer e = StandardCharsets.UTF_8.encode(CharBuffer.wrap(u));
        // The buffer's array can be longer than the encoding, so only limit() bytes are kept
        // before the whole array is zeroed.
        byte[] p = Arrays.copyOf(e.array(), e.limit());
        aV.a(e.array());
        if (d() == null)
            return p;
        try {
            return a(p, n(), e().b, e().c);
        } finally {
            aV.a(p);
        }
    }

    private byte[] a(byte[] pass, byte[] salt, int iterations, int len) {
        byte[] out = new byte[0];
        // Blocks are numbered from 1, and the number follows the salt as 4 big-endian bytes. With
        // a 32-byte HMAC, len 40 runs two blocks and keeps 40 of the 64 bytes. When len is 0, it
        // becomes the length of one block.
        for (int i = 1; len == 0 || out.length < len; i++) {
            byte[] h = d().a(pass, ByteBuffer.allocate(salt.length + 4).put(salt).putInt(i).array());
            byte[] t = h.clone();
            for (int j = 1; j < iterations; j++) {
                h = d().a(pass, h);
                for (int k = 0; k < t.length; k++)
                    t[k] ^= h[k];
            }
            if (len == 0)
                len = t.length;
            out = Arrays.copyOf(out, out.length + t.length);
            System.arraycopy(t, 0, out, out.length - t.length, t.length);
        }
        return Arrays.copyOf(out, len);
    }
}
