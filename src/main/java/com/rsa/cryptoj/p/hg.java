/*
 * Field element in a normal basis of type t = g(). a(x) builds an index table modulo p = t·m + 1
 * and XORs bit products over it; b() squares by rotating the bits one place.
 */
package com.rsa.cryptoj.p;

class hg extends iq
{
    hg(cI f, aY v) {
        super(f, v);
    }

    iq a(int[] v) {
        return new hg(a, new aY(v));
    }

    public iq a(iq x) {
        int m = a.c();
        int t = a.g();
        int p = t * m + 1;
        int u = 1;
        // Finds the smallest u whose multiplicative order modulo p is t.
        while (a(u, p) != t)
            u++;
        int[] f = new int[p];
        // Maps each u^j·2^i mod p to i. For t = 2, m = 5: p = 11, u = 10, and 1, 2, 4, 8, 5 and
        // 10, 9, 7, 3, 6 each map to 0 through 4.
        for (int j = 0, w = 1; j < t; j++, w = u * w % p)
            for (int i = 0, n = w; i < m; i++, n = 2 * n % p)
                f[n] = i;
        int[] c = new int[b.length];
        for (int i = 0; i < m; i++) {
            int s = 0;
            for (int k = 1; k <= p - 2; k++)
                s ^= jb.b(b, (f[k + 1] + i) % m) & jb.b(x.b, (f[p - k] + i) % m);
            if ((t & 1) == 1)
                for (int k = 1, h = m / 2; k <= h; k++)
                    s ^= jb.b(b, (k - 1 + i) % m) & jb.b(x.b, (h + k - 1 + i) % m)
                        ^ jb.b(b, (h + k - 1 + i) % m) & jb.b(x.b, (k - 1 + i) % m);
            c[i >>> 5] |= s << i;
        }
        return a(c);
    }

    private static int a(int u, int p) {
        int k = 1;
        for (int v = u; v != 1; v = v * u % p)
            k++;
        return k;
    }

    public iq b() {
        int m = a.c();
        int[] c = new int[b.length];
        // Bit i takes bit i − 1, and bit 0 takes bit m − 1.
        for (int i = 0; i < m; i++)
            c[i >>> 5] |= jb.b(b, (i + m - 1) % m) << i;
        return a(c);
    }
}
