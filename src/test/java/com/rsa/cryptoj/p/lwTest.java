/*
 * Tests curve generation by lw and discriminant search by gz. Small fields are used where points
 * can be counted by brute force, and the 163-bit field is checked against fixed expected values.
 * Class polynomials, factoring and root finding are checked along the way.
 */
package com.rsa.cryptoj.p;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.util.Random;
import org.junit.Test;

public class lwTest {

    static final jI NUMBERS = jI.a(jK.a);
    static final gT RANDOM = luTest.RANDOM;
    /**
     * 0x7fffffff, used as the search limit.
     */
    static final om LIMIT = NUMBERS.a(new byte[] {0x7f, -1, -1, -1});

    /**
     * Uses BigInteger's minimal big-endian bytes, so 0x1f6 becomes {0x01, 0xf6}.
     */
    static iq element(cI f, long v) {
        byte[] b = BigInteger.valueOf(v).toByteArray();
        return f.j().a(b, 0, b.length);
    }

    /**
     * Sums x^(2^i) for i below the degree through t = x + t^2; for degree 3, two rounds give x +
     * x^2 + x^4.
     */
    static iq trace(iq x) {
        iq t = x;
        for (int i = 1; i < x.e().c(); i++)
            t = x.b(t.b());
        return t;
    }

    /**
     * True when y is one of x, x^2, x^4 and so on, squaring as many times as the degree.
     */
    static boolean conjugate(iq x, iq y) {
        for (int i = 0; i < x.e().c(); i++, x = x.b())
            if (x.equals(y))
                return true;
        return false;
    }

    /**
     * Counts points on y^2 + xy = x^3 + a·x^2 + b by trying every x. The start value 2 covers
     * infinity and the single point with x = 0. Every other x gives two points exactly when the
     * trace of x + a + b/x^2 is zero.
     */
    static int count(bV c) {
        int n = 2;
        // Runs 2^degree iterations, so it is only practical for small fields.
        for (int x = 1; x < 1 << c.c(); x++) {
            iq X = element(c, x);
            if (trace(X.b(c.d).b(c.e.a(X.b().c()))).d())
                n += 2;
        }
        return n;
    }

    /**
     * Builds the class polynomial for D through lw's two a calls. For each coefficient, lowest
     * degree first, it checks the imaginary part with v.a(0) and keeps the int value of the real
     * part.
     */
    static int[] reducedClassPolynomial(int D) {
        lw gen = new lw(hU.a, RANDOM, cV.a());
        es fx = new es();
        nj w = g.c();
        gen.a(D, fx);
        gen.a(D, fx, w, false);
        int[] r = new int[w.a() + 1];
        gR v = b.c();
        for (int i = 0; i <= w.a(); i++) {
            w.a(i).b().c(v);
            assertTrue(v.a(0));
            w.a(i).a().c(v);
            r[i] = v.f();
        }
        return r;
    }

    @Test
    public void generationOnSmallFields() {
        // Each case gives the field, the expected k and r, and a value that c.e must be conjugate
        // to; a 0 skips that check.
        Object[][] cases = {{new cI(11, dS.b, 2), 2, 1069, 0x1f6}, {new cI(17, dS.b, 3), 4, 0, 0},
                            {new cI(12, dS.b, 3), 2, 2039, 0xffb}};
        for (Object[] t : cases) {
            cI f = (cI) t[0];
            om k = NUMBERS.a(), r = NUMBERS.a();
            bV c = new lw(hU.a, RANDOM, cV.a()).a(0, f, 4, LIMIT, NUMBERS.a(), RANDOM, k, r);
            assertEquals(t[1], k.f());
            // The brute-force count must equal k·r.
            assertEquals(k.f() * r.f(), count(c));
            assertTrue(r.f() == (int) t[2] || (int) t[2] == 0);
            assertTrue((int) t[3] == 0 || conjugate(c.e, element(f, (int) t[3])));
            // With k = 4 the coefficient d must be zero. Otherwise d must be one for an odd
            // degree, or have trace one for an even degree.
            if (k.f() == 4)
                assertTrue(c.d.d());
            else
                assertEquals(f.j().b(), f.c() % 2 == 1 ? c.d : trace(c.d));
        }
        // A limit of 256 leaves no usable result, so generation returns null.
        assertNull(new lw(hU.a, RANDOM, cV.a()).a(0, new cI(11, dS.b, 2), 4, NUMBERS.a(new byte[] {1, 0}), NUMBERS.a(), RANDOM, NUMBERS.a(), NUMBERS.a()));
    }

    @Test
    public void discriminantSearch() {
        gz search = new gz(NUMBERS);
        cI f = new cI(11, dS.b, 2);
        om k = NUMBERS.a(), r = NUMBERS.a();
        gR w = b.c();
        // Searching from 0 yields 271, and searching again from 271 yields 967; the second call
        // writes k and r.
        assertEquals(271, search.a(f, LIMIT, NUMBERS.a(), 0, w, k, r));
        assertTrue(w.a(89));
        assertEquals(967, search.a(f, LIMIT, NUMBERS.a(), 271, w, k, r));
        assertEquals(4, k.f());
        assertEquals(491, r.f());
        // A limit of 266 lies below the next result, 271, so the search throws aI.
        assertThrows(aI.class, () -> search.a(f, NUMBERS.a(new byte[] {1, 10}), NUMBERS.a(), 0, w, k, r));
    }

    @Test
    public void reducedClassPolynomials() {
        // The coefficients of degree 0 to 11 for D = 271.
        assertArrayEquals(new int[] {-1, 0, -1, -1, -3, 3, 6, 3, -5, -6, -5, 1}, reducedClassPolynomial(271));
        int[][] mod2 = {{967, 0xccd}, {327, 0x1c05}};
        for (int[] t : mod2) {
            int bits = 0;
            int[] w = reducedClassPolynomial(t[0]);
            // Packs each parity into bit i; -1 & 1 is 1, so negative coefficients give the right
            // parity.
            for (int i = 0; i < w.length; i++)
                bits |= (w[i] & 1) << i;
            assertEquals(t[1], bits);
        }
    }

    @Test
    public void factorsAndRoots() {
        if_ p = d.b();
        p.b().a(0xb);
        // Asking for factors of degree 2 of this value throws no.
        assertThrows(no.class, () -> p.a(RANDOM, 2, d.b()));
        if_ q = d.b();
        p.b().a(0xdbd);
        p.a(RANDOM, 11, q);
        cI f = new cI(11, dS.b, 2);
        // The root of q in the field must be a Frobenius conjugate of 0x4bb.
        iq y = q.a(RANDOM, f);
        assertTrue(conjugate(y, element(f, 0x4bb)));
    }

    @Test
    public void fullSize163() {
        cI f = lxTest.P163;
        om k = NUMBERS.a(), r = NUMBERS.a();
        gR w = b.c();
        // The search from 1367999 must land on 1368007.
        assertEquals(1368007, new gz(NUMBERS).a(f, LIMIT, NUMBERS.a(), 1367999, w, k, r));
        BigInteger bits = BigInteger.ZERO;
        int[] poly = reducedClassPolynomial(1368007);
        for (int i = 0; i < poly.length; i++)
            if ((poly[i] & 1) != 0)
                bits = bits.setBit(i);
        assertEquals(new BigInteger("43ee5ff68115625f098113ccaa4d95748758c3a2f92e9a4fda9cc8340d7bfe9393b3af04b370648f29", 16), bits);
        bV c = new lw(hU.a, RANDOM, cV.a()).a(0, f, 4, LIMIT, NUMBERS.a(), RANDOM, k, r);
        assertEquals(4, k.f());
        assertEquals(new BigInteger("2923003274661805836407369648860807525803266634109"), new BigInteger(1, r.a(21)));
        Random rnd = new Random(3);
        for (int n = 0; n < 2; n++) {
            iq x = f.j().a(new BigInteger(163, rnd).toByteArray(), 0, 21);
            // s is x + a + b/x^2; y = x·z is a curve point when z^2 + z = s.
            iq s = x.b(c.d).b(c.e.a(x.b().c())), z = s;
            // 81 rounds of z = z^4 + s give the half-trace of s, since (163-1)/2 = 81; it solves
            // z^2 + z = s whenever a solution exists.
            for (int i = 1; i <= 81; i++)
                z = z.b().b().b(s);
            // Skips this x when the half-trace fails the equation, which means no point has that
            // x.
            if (!z.b().b(z).equals(s))
                continue;
            // Multiplying by k must leave a point other than infinity, which r then sends to
            // infinity.
            bW p = new bW(c, x, x.a(z)).a(k);
            assertFalse(p.d());
            assertTrue(p.a(r).d());
        }
    }
}
