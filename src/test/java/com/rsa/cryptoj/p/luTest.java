/*
 * Tests elliptic-curve code on two curves over lxTest.P163 built from hex strings. It covers point
 * group laws, key pairs, and signing with lt, including signatures that must fail to verify. Each
 * run draws fresh randomness from RANDOM, so only properties are checked, not fixed signatures.
 */
package com.rsa.cryptoj.p;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.junit.Test;

public class luTest {

    static final jI NUMBERS = jI.a(jK.a);
    static final gT RANDOM = cf.a(new SecureRandom());

    /**
     * Reads each coordinate as 21 bytes, since 163 bits need (163+7)/8 bytes; the order comes from
     * n and the cofactor is fixed at 2.
     */
    static lF curve(String a, String b, String gx, String gy, String n) {
        cI f = lxTest.P163;
        pn e = f.j();
        bV c = i.a().a(f, e.a(ly.b(a), 0, 21), e.a(ly.b(b), 0, 21), null);
        return new lF(c, new bW(c, e.a(ly.b(gx), 0, 21), e.a(ly.b(gy), 0, 21)), NUMBERS.a(ly.b(n)), NUMBERS.a(new byte[] {2}));
    }

    static final lF B163 = curve("000000000000000000000000000000000000000001",
        "020a601907b8c953ca1481eb10512f78744a3205fd", "03f0eba16286a2d57ea0991168d4994637e8343e36",
        "00d51fbc6c71a0094fa2cdd545b11c5c0c797324f1", "040000000000000000000292fe77e70c12a4234c33");
    static final lF K163 = curve("000000000000000000000000000000000000000001",
        "000000000000000000000000000000000000000001", "02fe13c0537bbc11acaa07d793de4e6d5e5c94eee8",
        "0289070fb05d38ff58321f2e800536d538ccdaa3d9", "04000000000000000000020108a2e0cc0d99f8a5ef");

    static boolean onCurve(bW p) {
        // Checks y^2 + xy = x^3 + a·x^2 + b, with x as p.b, y as p.c, and the curve's d and e as a
        // and b; the sums are the XOR of b(iq).
        return p.c.b().b(p.b.a(p.c)).equals(p.b.b().a(p.b).b(p.a.d.a(p.b.b())).b(p.a.e));
    }

    static boolean same(bW p, bW q) {
        return p.b.equals(q.b) && p.c.equals(q.c);
    }

    @Test
    public void pointArithmetic() {
        for (lF d : new lF[] {B163, K163}) {
            bW g = d.b;
            assertTrue(onCurve(g));
            // The order times the base point, the base point plus its c(), and zero times the base
            // point must all give infinity.
            assertTrue(g.a(d.c).d());
            assertTrue(g.a(g.c()).d());
            assertTrue(g.a(NUMBERS.a()).d());
            // Doubling and then adding once must match scalar multiplication by 3, which ties
            // addition to multiplication.
            bW three = g.b().a(g);
            assertTrue(onCurve(g.b()) && onCurve(three));
            assertTrue(same(three, g.a(NUMBERS.a(new byte[] {3}))));
            // (n-1)·G must equal c() of G, the point that sums with G to infinity.
            assertTrue(same(g.c(), g.a(NUMBERS.a(new BigInteger(1, d.c.a(21)).subtract(BigInteger.ONE).toByteArray()))));
        }
    }

    /**
     * Builds a key-pair generator, gives it the number factory, then the curve and the random
     * source, and makes a first pair with i().
     */
    static cL generator(lF p) {
        cL gen = iR.a(lJ.a, jK.a).a(cV.a());
        gen.a(NUMBERS);
        gen.a(p, null, RANDOM, null);
        gen.i();
        return gen;
    }

    @Test
    public void keyPairs() {
        cL gen = generator(B163);
        U d = gen.f();
        dV q = gen.e();
        assertFalse(d.b.d());
        // The private scalar must be nonzero and below the order.
        assertTrue(d.b.i(B163.c) < 0);
        assertTrue(onCurve(q.b));
        // The public point must equal the private scalar times the base point.
        assertTrue(same(B163.b.a(d.b), q.b));
    }

    @Test
    public void signAndVerify() {
        for (lF p : new lF[] {B163, K163}) {
            lu ecdsa = new lt(p, lJ.a, NUMBERS, cV.a());
            cL gen = generator(p);
            U priv = gen.f();
            dV pub = gen.e();
            // A second i() call gives another public key from the same generator.
            gen.i();
            dV other = gen.e();
            byte[] digest = new byte[40];
            RANDOM.a(digest);
            // Signs the 32 bytes at offset 4 of the 40-byte buffer.
            cB sig = ecdsa.a(priv, RANDOM, digest, 4, 32);
            assertTrue(sig.a(p.c));
            byte[] rs = sig.c();
            // Two 21-byte halves for a 163-bit order.
            assertEquals(42, rs.length);
            cB back = ecdsa.a(rs, 0, rs.length);
            assertEquals(sig.a(), back.a());
            assertEquals(sig.b(), back.b());
            assertTrue(ecdsa.a(pub, digest, 4, 32, back));
            // Offset 0 selects different bytes, so the same signature no longer matches.
            assertFalse(ecdsa.a(pub, digest, 0, 32, sig));
            assertFalse(ecdsa.a(other, digest, 4, 32, sig));
            for (int i : new int[] {0, 21}) {
                byte[] changed = rs.clone();
                // Flips the lowest bit of the last byte of r (index 20) or of s (index 41).
                changed[i + 20] ^= 1;
                assertFalse(ecdsa.a(pub, digest, 4, 32, ecdsa.a(changed, 0, 42)));
            }
            byte[] n = p.c.a(21);
            // Both r set to zero and s replaced by the order itself must be refused.
            for (byte[] bad : new byte[][] {concat(new byte[21], rs, 21), concat(rs, n, 0)})
                assertFalse(ecdsa.a(pub, digest, 4, 32, ecdsa.a(bad, 0, 42)));
            // An odd length cannot split into r and s, so decoding throws no.
            assertThrows(no.class, () -> ecdsa.a(rs, 0, 41));
        }
    }

    /**
     * Joins the first 21 bytes of head with the 21 bytes of rest that start at index from.
     */
    private static byte[] concat(byte[] head, byte[] rest, int from) {
        byte[] r = new byte[42];
        System.arraycopy(head, 0, r, 0, 21);
        System.arraycopy(rest, from, r, 21, 21);
        return r;
    }
}
