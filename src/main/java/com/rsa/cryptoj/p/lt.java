/*
 * Does signature arithmetic over a curve given by lF. It sizes and parses (r, s) pairs to the byte
 * length of the order and truncates digests to the order's bit length. It also turns the
 * x-coordinate of u1 times the base point plus u2 times the public point into a number.
 */
package com.rsa.cryptoj.p;

final class lt extends lu
{
    lt(lF curve, lJ params, jI factory, hp engine) {
        super(curve, params, factory, engine);
        // c is the order from lF; it sets the signature size and the digest truncation.
        c = curve.c;
    }

    om a(dV key) {
        return a(key.b);
    }

    om a(U key) {
        return key.b.h();
    }

    cB a(om r, om s) {
        // Each half takes (bits+7)/8 bytes; a 163-bit order gives 21, so a full signature is 42
        // bytes.
        return new cB(r, s, (c.g() + 7) / 8);
    }

    cB a(byte[] in, int offset, int length) {
        if (length % 2 != 0)
            throw new no("Odd signature length");
        om r = a.a();
        om s = a.a();
        // bits is length*4, the bit size of a half, so the shift in om.b drops nothing.
        r.b(in, offset, length / 2, length * 4);
        s.b(in, offset + length / 2, length / 2, length * 4);
        return a(r, s);
    }

    om a(dV key, om u1, om u2) {
        bW p = b.b.a(u1).a(key.b.a(u2));
        // Infinity is refused because it has no x-coordinate to return.
        if (p.d())
            throw new bS("Point at infinity");
        return a(p);
    }

    void a(byte[] in, int offset, int length, om m) {
        // A 32-byte digest with a 163-bit order keeps its leftmost 163 bits, which is a right
        // shift by 93.
        m.b(in, offset, length, c.g());
    }

    private om a(bW p) {
        return a.a(p.b.g().c());
    }
}
