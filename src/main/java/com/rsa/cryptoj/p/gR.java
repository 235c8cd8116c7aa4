/*
 * Mutable BigInteger holder. a(D, m, k, ix) looks for r with r² + D·s² = 2^(m+2), then accepts
 * when 2^m + 1 − r or 2^m + 1 + r is 2 or 4 times a probable prime.
 */
package com.rsa.cryptoj.p;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

final class gR
{
    private BigInteger a;

    gR(long v) {
        a = BigInteger.valueOf(v);
    }

    boolean a(int v) {
        return a.equals(BigInteger.valueOf(v));
    }

    gR l() {
        gR r = new gR(0);
        r.a = a.abs();
        return r;
    }

    int f() {
        return a.intValue();
    }

    void a(BigDecimal x) {
        a = x.setScale(0, RoundingMode.HALF_EVEN).toBigInteger();
    }

    boolean a(int D, int m, om k, om ix) {
        BigInteger n = BigInteger.ONE.shiftLeft(m + 2);
        BigInteger d = BigInteger.valueOf(D);
        BigInteger h = n.shiftRight(1);
        BigInteger x = BigInteger.ONE;
        // Builds x with x² ≡ −D modulo 2^(m+2), one bit at a time. D = 7, m = 3 gives x = 5, since
        // 25 + 7 = 32.
        for (int j = 3; j <= m + 1; j++)
            if (x.multiply(x).add(d).testBit(j))
                x = x.setBit(j - 1);
        BigInteger[] r0 = { x, n.subtract(x), x.add(h).mod(n), n.subtract(x).add(h).mod(n) };
        for (BigInteger r : r0) {
            BigInteger p = n;
            // Runs Euclid on (2^(m+2), r) until the first remainder whose square is below n.
            while (r.multiply(r).compareTo(n) >= 0) {
                BigInteger t = p.mod(r);
                p = r;
                r = t;
            }
            BigInteger[] v = n.subtract(r.multiply(r)).divideAndRemainder(d);
            if (v[1].signum() == 0 && v[0].sqrt().pow(2).equals(v[0])) {
                BigInteger e = BigInteger.ONE.shiftLeft(m).add(BigInteger.ONE);
                for (BigInteger u : new BigInteger[] { e.subtract(r), e.add(r) }) {
                    // Odd u is refused. In the example above r = 5, and 9 − 5 = 4 fails because 4
                    // / 4 = 1 is not prime. Then 9 + 5 = 14 gives cofactor 2 and prime 7, so r is
                    // stored here, 2 goes to k and 7 to ix.
                    int c = u.testBit(0) ? 0 : u.testBit(1) ? 2 : 4;
                    if (c != 0 && u.shiftRight(c / 2).isProbablePrime(64)) {
                        a = r;
                        k.b(BigInteger.valueOf(c).toByteArray(), 0, 1, 8);
                        byte[] q = u.shiftRight(c / 2).toByteArray();
                        ix.b(q, 0, q.length, q.length * 8);
                        return true;
                    }
                }
                // Once a square quotient is found, the remaining roots are not tried.
                return false;
            }
        }
        return false;
    }
}
