package com.rsa.cryptoj.p;

import java.util.Arrays;

/**
 * Polynomial over GF(2), held as an aY bit vector, with a recorded degree c. a(gT, int, if_)
 * isolates a factor of degree m, and a(gT, mp) finds a root of this polynomial in the curve's
 * field. Both split the polynomial with random gcds. The int[] helpers do GF(2) arithmetic, while
 * k, l and c work on polynomials with iq coefficients.
 */
final class if_
{
    private aY a = oV.a().c();
    private int c;

    aY b() {
        return a;
    }

    void b(int n) {
        c = n;
    }

    void a(int n) {
        a.e(jb.a(n + 1));
    }

    void b(if_ out) {
        out.a = oV.a().a(a.e());
        out.c = c;
    }

    void a(if_ mod, if_ tmp, if_ out) {
        // Squares this polynomial into tmp, then stores the remainder modulo mod in out together
        // with its degree.
        tmp.a = new aY(e(a.e(), a.e()));
        out.a = new aY(f(tmp.a.e(), mod.a.e())[1]);
        out.c = g(out.a.e());
    }

    void a(gT r, int m, if_ out) {
        int[] f = a.e().clone();
        int[] x = { 2 };
        int[] s = x;
        for (int d = 1; d <= m; d++) {
            if (g(f) < m)
                throw new no("No factor of degree " + m);
            // x is {2}, the polynomial x. This step makes s = x^(2^d) mod f, so gcd(f, s + x)
            // collects the factors whose degree divides d. Removing them for every d < m leaves
            // only factors of degree m at d = m.
            s = f(e(s, s), f)[1];
            int[] h = h(f, x(s, x));
            if (d == m)
                f = h;
            else if (g(h) > 0) {
                f = f(f, h)[0];
                s = f(s, f)[1];
            }
        }
        while (g(f) > m) {
            int n = g(f);
            int[] u = new int[jb.a(n)];
            byte[] b = new byte[u.length * 4];
            r.a(b);
            // u gets n random bits, taking bit i from bit i & 7 of byte i >>> 3, so its degree is
            // below n.
            for (int i = 0; i < n; i++)
                u[i >>> 5] |= (b[i >>> 3] >>> (i & 7) & 1) << i;
            int[] t = u;
            // t becomes u + u² + … + u^(2^(m−1)) mod f. A proper gcd with f splits f, and keeping
            // the smaller side ends the loop once the degree reaches m.
            for (int i = 1; i < m; i++) {
                u = f(e(u, u), f)[1];
                t = x(t, u);
            }
            int[] h = h(f, t);
            if (g(h) > 0 && g(h) < n) {
                int[] q = f(f, h)[0];
                f = g(h) <= g(q) ? h : q;
            }
        }
        if (g(f) < m)
            throw new no("No factor of degree " + m);
        out.a = new aY(f);
        out.c = m;
    }

    iq a(gT r, mp curve) {
        pn e = curve.j();
        int m = curve.c();
        int[] w = a.e();
        iq[] G = new iq[m + 1];
        for (int i = 0; i <= m; i++)
            G[i] = jb.b(w, i) != 0 ? e.b() : e.a();
        byte[] b = new byte[(m + 7) / 8];
        // Each round picks a random nonzero δ and sums (δX)^(2^i) for i < m modulo this
        // polynomial. A proper gcd of that sum with G replaces G by the smaller side, until G is
        // linear.
        while (G.length > 2) {
            iq dl;
            do {
                r.a(b);
                dl = e.a(b, 0, b.length);
            } while (dl.d());
            iq[] s = new iq[m];
            Arrays.fill(s, e.a());
            s[1] = dl;
            iq[] c = s.clone();
            for (int i = 1; i < m; i++) {
                iq[] t = new iq[2 * m - 1];
                Arrays.fill(t, e.a());
                for (int j = 0; j < m; j++)
                    t[2 * j] = s[j].b();
                for (int j = 2 * m - 2; j >= m; j--)
                    if (!t[j].d())
                        for (int k = 0; k < m; k++)
                            if (jb.b(w, k) != 0)
                                t[j - m + k] = t[j - m + k].b(t[j]);
                s = Arrays.copyOf(t, m);
                for (int j = 0; j < m; j++)
                    c[j] = c[j].b(s[j]);
            }
            iq[] H = c(G, k(c));
            if (H.length > 1 && H.length < G.length) {
                iq[] q = l(G, H)[0];
                G = H.length <= q.length ? H : q;
            }
        }
        // The root of the linear factor G[1]·X + G[0] is taken as G[0] times G[1].c().
        return G[0].a(G[1].c());
    }

    private static iq[] k(iq[] p) {
        int n = p.length;
        // Drops trailing zero coefficients; an all-zero input gives an empty array, which c()
        // treats as zero.
        while (n > 0 && p[n - 1].d())
            n--;
        return Arrays.copyOf(p, n);
    }

    /**
     * Long division with iq coefficients, scaling through v from y's leading coefficient; returns
     * the trimmed quotient and remainder.
     */
    private static iq[][] l(iq[] x, iq[] y) {
        iq[] r = x.clone();
        int n = y.length - 1;
        iq v = y[n].c();
        iq[] q = new iq[Math.max(1, x.length - n)];
        Arrays.fill(q, v.b(v));
        for (int i = r.length - 1; i >= n; i--) {
            iq t = r[i].a(v);
            q[i - n] = t;
            for (int j = 0; j <= n; j++)
                r[i - n + j] = r[i - n + j].b(t.a(y[j]));
        }
        return new iq[][] { k(q), k(Arrays.copyOf(r, Math.min(n, r.length))) };
    }

    private static iq[] c(iq[] x, iq[] y) {
        while (y.length > 0) {
            iq[] t = l(x, y)[1];
            x = y;
            y = t;
        }
        return x;
    }

    /**
     * Degree is the highest set bit, or −1 for zero.
     */
    private static int g(int[] p) {
        for (int i = p.length * 32 - 1; i >= 0; i--)
            if (jb.b(p, i) != 0)
                return i;
        return -1;
    }

    private static int[] x(int[] p, int[] q) {
        int[] r = Arrays.copyOf(p, Math.max(p.length, q.length));
        for (int i = 0; i < q.length; i++)
            r[i] ^= q[i];
        return r;
    }

    private static int[] e(int[] p, int[] q) {
        int[] r = new int[p.length + q.length];
        for (int i = g(p); i >= 0; i--)
            if (jb.b(p, i) != 0)
                jb.a(r, q, i);
        return r;
    }

    /**
     * Quotient and remainder over GF(2): dividing x³ + 1 (9) by x + 1 (3) gives quotient 7 (x² + x
     * + 1) and remainder 0.
     */
    private static int[][] f(int[] p, int[] q) {
        int[] r = p.clone();
        int[] s = new int[p.length];
        int n = g(q);
        for (int d = g(r); d >= n; d = g(r)) {
            s[d - n >>> 5] |= 1 << d - n;
            jb.a(r, q, d - n);
        }
        return new int[][] { s, Arrays.copyOf(r, jb.a(n + 1)) };
    }

    /**
     * GCD over GF(2) by repeated remainders.
     */
    private static int[] h(int[] p, int[] q) {
        while (g(q) >= 0) {
            int[] t = f(p, q)[1];
            p = q;
            q = t;
        }
        return p;
    }
}
