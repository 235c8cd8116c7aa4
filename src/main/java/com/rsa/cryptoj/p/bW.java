/*
 * Point arithmetic on a bV curve, where a null x stands for the point at infinity. Scalar
 * multiplication is built from the addition and doubling here.
 */
package com.rsa.cryptoj.p;

final class bW
{
    final bV a;
    final iq b;
    final iq c;

    bW(bV curve, iq x, iq y) {
        a = curve;
        b = x;
        c = y;
    }

    boolean d() {
        return b == null;
    }

    bW c() {
        return d() ? this : new bW(a, b, b.b(c));
    }

    bW a(bW q) {
        if (d())
            return q;
        if (q.d())
            return this;
        // Equal x with equal y means a doubling; equal x with any other y gives the point at
        // infinity.
        if (b.equals(q.b))
            return c.equals(q.c) ? b() : new bW(a, null, null);
        iq l = c.b(q.c).a(b.b(q.b).c());
        iq x = l.b().b(l).b(b).b(q.b).b(a.d);
        return new bW(a, x, l.a(b.b(x)).b(x).b(c));
    }

    bW b() {
        if (d() || b.d())
            return new bW(a, null, null);
        iq l = b.b(c.a(b.c()));
        iq x = l.b().b(l).b(a.d);
        return new bW(a, x, b.b().b(l.a(x)).b(x));
    }

    bW a(om k) {
        bW r = new bW(a, null, null);
        int[] w = k.o();
        // Every bit from the top word down is scanned, leading zeros included. For k = 5 (binary
        // 101), r runs P, 2P, then 4P + P = 5P.
        for (int i = w.length * 32 - 1; i >= 0; i--) {
            r = r.b();
            if (jb.b(w, i) != 0)
                r = r.a(this);
        }
        return r;
    }
}
