/*
 * Tests the element factories for four fields: the concrete element class chosen, and conversions
 * between bytes, numbers and words. It also checks the field laws for the default and plain
 * factories, and checks products against a BigInteger carryless multiply reduced by POLY.
 */
package com.rsa.cryptoj.p;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.util.Random;
import org.junit.Test;

public class lxTest {

    static final cI P163 = new cI(163, dS.c, 7, 6, 3);
    static final cI T233 = new cI(233, dS.b, 74);
    static final cI T11 = new cI(11, dS.b, 9);
    static final cI N11 = new cI(11, dS.a, 2);
    /**
     * Reduction polynomials of the first three fields as bit sets, such as x^163 + x^7 + x^6 + x^3
     * + 1, in the same order as the fields in the product test.
     */
    static final BigInteger[] POLY = {BigInteger.ONE.shiftLeft(163).setBit(7).setBit(6).setBit(3).setBit(0),
        BigInteger.ONE.shiftLeft(233).setBit(74).setBit(0), BigInteger.ONE.shiftLeft(11).setBit(9).setBit(0)};
    private final Random random = new Random(7);

    /**
     * Uses (m+7)/8 bytes, 21 for degree 163; the seeded Random makes every run repeat.
     */
    private iq random(pn e, cI f) {
        byte[] b = new byte[(f.c() + 7) / 8];
        random.nextBytes(b);
        return e.a(b, 0, b.length);
    }

    @Test
    public void elementsFromTheFactory() {
        Object[][] kinds = {{P163, Y.class}, {T233, bj.class}, {T11, cX.class}, {N11, hg.class}};
        for (Object[] k : kinds) {
            cI f = (cI) k[0];
            pn e = f.j();
            assertTrue(e instanceof lx);
            assertEquals(k[1], e.b().getClass());
            assertTrue(e.a().d());
            byte[] v = {0x05, 0x39};
            iq x = e.a(v, 0, 2);
            // The same two bytes read through om and through aY must give an equal element.
            assertEquals(x, e.a(jI.a(jK.a).a(v)));
            assertEquals(x, e.a(oV.a().a(v, 0, 2)));
            assertEquals(0x539, x.g().e()[0]);
            assertEquals(x, x.a(e.b()));
            assertThrows(fe.class, () -> e.a(1));
        }
        assertEquals(dW.class, new lx(P163, true).b().getClass());
        // In N11 the element one has all 11 bits set: -1 >>> 21 = 0x7ff.
        assertEquals(-1 >>> 21, N11.j().b().g().e()[0]);
    }

    @Test
    public void fieldRules() {
        for (cI f : new cI[] {P163, T233, T11, N11}) {
            for (pn e : new pn[] {f.j(), new lx(f, true)}) {
                iq x = random(e, f), y = random(e, f), z = random(e, f);
                iq p = x;
                // Squaring m times must return x.
                for (int i = 0; i < f.c(); i++)
                    p = p.b();
                assertEquals(x, p);
                assertEquals(x.a(x), x.b());
                // x times its c() must be one.
                assertEquals(e.b(), x.a(x.c()));
                assertEquals(x.a(y).a(z), x.a(y.a(z)));
                assertEquals(x.a(y.b(z)), x.a(y).b(x.a(z)));
            }
        }
        iq x = random(N11.j(), N11);
        int bits = x.g().e()[0];
        // In N11, squaring rotates the 11 bits left by one; 0x401 becomes 0x003.
        assertEquals((bits << 1 | bits >>> 10) & 0x7ff, x.b().g().e()[0]);
    }

    @Test
    public void productsAgreeWithPlainArithmetic() {
        cI[] fields = {P163, T233, T11};
        for (int k = 0; k < fields.length; k++) {
            pn e = fields[k].j();
            iq x = random(e, fields[k]), y = random(e, fields[k]);
            BigInteger p = BigInteger.ZERO, a = value(x), b = value(y);
            // Carryless product: the XOR of a shifted left by each set bit of b.
            for (int i = 0; i < b.bitLength(); i++)
                if (b.testBit(i))
                    p = p.xor(a.shiftLeft(i));
            // Clears bits from the top down to degree m by XOR with POLY shifted into place,
            // leaving the remainder.
            for (int i = p.bitLength() - 1; i >= fields[k].c(); i--)
                if (p.testBit(i))
                    p = p.xor(POLY[k].shiftLeft(i - fields[k].c()));
            assertEquals(p, value(x.a(y)));
            pn plain = new lx(fields[k], true);
            // The plain lx factory, fed through g(), must give the same product.
            assertEquals(value(x.a(y)), value(plain.a(x.g()).a(plain.a(y.g()))));
        }
    }

    static BigInteger value(iq x) {
        // The unsigned big-endian value of the element's aY bytes.
        return new BigInteger(1, x.g().c());
    }
}
