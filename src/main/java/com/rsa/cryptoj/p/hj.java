package com.rsa.cryptoj.p;

import ch.obermuhlner.math.big.BigComplex;
import ch.obermuhlner.math.big.BigComplexMath;
import ch.obermuhlner.math.big.BigDecimalMath;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Math for building curves from a discriminant D. a(D, es) lists the reduced forms and sizes the
 * precision. a(D, es, nj, boolean) evaluates one BigComplex value c per form and multiplies the
 * factors X − c into a polynomial, whose coefficients go to the nj as nk values. Subclasses supply
 * the curve steps and the integer a(a, c, i) used for L.
 */
abstract class hj
{
    hU h;
    jI j;
    gT random;

    hj(gT rand, hp eng) {
        random = rand;
        j = jI.a(jK.a);
    }

    public abstract bV a(int n, mp curve, int nbits, om gParam, om seed, gT rand, om k, om ix);

    abstract iq b(mp curve);

    abstract iq a(mp curve, iq h, iq z);

    abstract int a(int a, int c, int i);

    void a(int D, es fx) {
        List<int[]> r = new ArrayList<int[]>();
        for (int A = 1; 3L * A * A <= 4L * D; A++) {
            for (int B = 0; 2 * B <= A; B++) {
                long C = ((long)B * B + D) / A;
                // Skips a form where C is not whole, C < A, or A, 2B and C share a factor. D = 5
                // leaves (1, 0, 5) and (2, 1, 3).
                if (((long)B * B + D) % A != 0 || C < A || a(a(A, 2 * B), (int)C) != 1)
                    continue;
                r.add(new int[] { A, B, (int)C });
                // Adds the mirror (A, −B, C) except in the cases where it would repeat a form
                // already counted.
                if (B > 0 && 2 * B != A && A != C)
                    r.add(new int[] { A, -B, (int)C });
            }
        }
        double p = 0;
        for (int[] t : r)
            if (t[0] % 2 == 1)
                p += (D % 3 == 0 ? 3 : 1) * (Math.PI * Math.sqrt(D) / (24 * t[0] * Math.log(2)) - 0.5);
        fx.a(r.toArray(new int[0][]));
        // For D = 5 the only odd A is 1, which adds about −0.08. So b = 0 + 2 + 32 = 34, and with
        // 0.30103 digits per bit the MathContext keeps 20 digits.
        fx.b = (int)Math.ceil(p) + r.size() + 32;
        fx.c = new MathContext((int)(fx.b * 0.30103) + 10);
    }

    void a(int D, es fx, nj w, boolean x) {
        MathContext mc = fx.c;
        BigDecimal pi = BigDecimalMath.pi(mc);
        BigDecimal sd = BigDecimalMath.sqrt(BigDecimal.valueOf(D), mc);
        BigComplex[] W = { BigComplex.ONE };
        for (int[] t : fx.a) {
            int A = t[0];
            int B = t[1];
            long C = t[2];
            BigComplex E = BigComplex.valueOf(sd.negate(), BigDecimal.valueOf(B)).multiply(pi, mc).divide(BigDecimal.valueOf(A), mc);
            // How many bits each power of exp(E) shrinks, since |exp(E)| = e^(−π√D/A).
            double bits = Math.PI * Math.sqrt(D) / (A * Math.log(2));
            BigComplex th = BigComplexMath.exp(E, mc);
            BigComplex t2 = th.multiply(th, mc);
            BigComplex f2 = a(t2, 2 * bits, fx.b, mc);
            // M is +1 when (A² − 1)/8 is even, using C in place of A when A is even. A = 1 gives
            // +1 and A = 3 gives −1.
            long M = (A % 2 == 1 ? (long)A * A - 1 : C * C - 1) / 8 % 2 == 0 ? 1 : -1;
            long L;
            BigComplex c;
            if ((A * C) % 2 == 1) {
                L = a(A % 48, (int)(C % 48), (int)((1 - (long)A * A) % 48));
                c = a(E, -24, mc).multiply(a(th.negate(), bits, fx.b, mc), mc).multiply(BigDecimal.valueOf(M));
            } else if (C % 2 == 0) {
                L = a(A % 48, (int)(C % 48), (int)((A * C - 2) % 48));
                c = a(E, -24, mc).multiply(a(th, bits, fx.b, mc), mc);
            } else {
                L = a(A % 48, (int)(C % 48), (int)((A * C + 1) % 48));
                c = a(E, 12, mc).multiply(a(t2.multiply(t2, mc), 4 * bits, fx.b, mc), mc);
            }
            c = c.divide(f2, mc);
            if (C % 2 == 0 || A % 2 == 1)
                c = c.divide(BigDecimalMath.sqrt(BigDecimal.valueOf(2), mc), mc);
            // Brings B·L into the range 0..47, because Java's % can return a negative value: −5
            // becomes 43.
            long e = ((B * L) % 48 + 48) % 48;
            c = c.multiply(BigComplexMath.exp(BigComplex.valueOf(BigDecimal.ZERO, pi.multiply(BigDecimal.valueOf(e)).divide(BigDecimal.valueOf(24), mc)), mc), mc);
            if (D % 3 == 0)
                c = c.multiply(c, mc).multiply(c, mc);
            BigComplex[] q = new BigComplex[W.length + 1];
            // W holds the lowest coefficient first, so q[i] = W[i − 1] − c·W[i] multiplies W by (X
            // − c).
            for (int i = 0; i <= W.length; i++)
                q[i] = (i > 0 ? W[i - 1] : BigComplex.ZERO).subtract(i < W.length ? c.multiply(W[i], mc) : BigComplex.ZERO, mc);
            W = q;
        }
        w.a = new nk[W.length];
        for (int i = 0; i < W.length; i++)
            w.a[i] = new nk(W[i]);
    }

    /**
     * exp(E / s): s = −24 gives exp(E)^(−1/24), and s = 12 gives exp(E)^(1/12).
     */
    private static BigComplex a(BigComplex E, int s, MathContext mc) {
        return BigComplexMath.exp(E.divide(BigDecimal.valueOf(s), mc), mc);
    }

    /**
     * Sums the pentagonal series for the product of (1 − z^n); term j adds ±(z^(j(3j−1)/2) +
     * z^(j(3j+1)/2)). t steps through the exponents 1, 5, 12 and so on, and zj is z^j. The loop
     * stops once a term would fall below 2^−(P + 16), given that z shrinks by bits per power.
     */
    private static BigComplex a(BigComplex z, double bits, int P, MathContext mc) {
        BigComplex z3 = z.multiply(z, mc).multiply(z, mc);
        BigComplex s = BigComplex.ONE;
        BigComplex t = BigComplex.ONE;
        BigComplex u = z;
        BigComplex zj = BigComplex.ONE;
        for (int j = 1; j * (3.0 * j - 1) / 2 * bits < P + 16; j++) {
            t = t.multiply(u, mc);
            u = u.multiply(z3, mc);
            zj = zj.multiply(z, mc);
            BigComplex v = t.add(t.multiply(zj, mc), mc);
            s = j % 2 == 1 ? s.subtract(v, mc) : s.add(v, mc);
        }
        return s;
    }

    private static int a(int x, int y) {
        // gcd by Euclid's method, made non-negative at the end.
        return y == 0 ? Math.abs(x) : a(y, x % y);
    }
}
