/*
 * Builds a point on a binary curve. It first searches for a k whose f() is at most nbits by
 * repeatedly stepping a generator that updates the counter u, starting from a value looked up by
 * curve size. It then derives a polynomial from u, gets a y coordinate from it and picks an x
 * coordinate by a rule on k and the curve length. Generation failures end the search with null,
 * while point-construction failures make the outer loop start again.
 */
package com.rsa.cryptoj.p;

class lw extends hj
{
    lw(hU pointType, gT rand, hp eng) {
	super(rand, eng);
	this.h = pointType;
    }

    public bV a(int n, mp curve, int nbits, om gParam, om seed, 
			    gT rand, om k, om ix)
    {
        bV point = null;
        // c gives u's starting value; for the first pass it comes from the curve size, and later
        // passes go on from the last u the generator returned.
        int u = c(curve);
        while (point == null) {
            // A new bg and generator are built from seed on each outer pass.
            gR bg = b.a(seed.f());
            hR gen = new gz(j);

            try {
                do {
                    u = gen.a(curve, gParam, seed, u, bg, k, ix);
                } while (k.f() > nbits);
            } catch (aI e) {
                // A failure while searching for k gives up entirely rather than retrying.
                return null;
            }
            
            try {
                point = a(curve, rand, k, u);
            } catch (aI e) {
                // A failure while building the point sets point to null again, which repeats the
                // outer loop.
                point = null;
            }
        }
        return point;
    }

    int c(mp curve) {
	// Returns a fixed start value for each listed size of ((cI)curve).c(); any other size gives 0.
	switch (((cI)curve).c()) {
	case 163: return 1367999;
	case 233: return 556751;
	case 283: return 2928479;
	case 409: return 1618799;
	case 571: return 2932167;
	default: return 0;
	}
    }


    
    private bV a(mp curve, gT rand, 
						    om k,
						    int u) {

        es fx = new es();
        if_ y = d.b();
        if_ h_poly = d.b();
	pn fef = curve.j();
        int len = curve.c();

        // Fills h_poly from u, then draws y from it using rand.
        a(u, fx, len, h_poly);
        h_poly.a(rand, len, y);
        iq y0 = y.a(rand, curve);
        iq x0;

        // If k.f() is a multiple of 4 (for example 160, since 160 & 3 is 0), x0 is fef.a().
        // Otherwise an odd length gives fef.b(). Otherwise random x0 values are drawn until a(x0)
        // is non-zero.
        if ((k.f() & 3) == 0)
            x0 = fef.a();
        else if ((len & 1) == 1)
            x0 = fef.b();
        else
            do
                x0 = a((cI)curve);
            while (a(x0) == 0);

        // For example, u = 7 replaces y0 with y0.a(y0.b()), while u = 9 leaves it as is.
        if (u % 3 != 0)
            y0 = y0.a(y0.b());

        return i.a().a(curve, x0, y0, null);
    }

    private void a(int u, es fx,
                                            int nbits,
                                            if_ h_poly) {
        if (a(nbits)) {
            // provide precomputed value
            a(nbits, h_poly);
        } else {
            // compute value
            if_ g_poly = d.b();
            if_ rem = d.b();
            if_ root = d.b();

            // fx is first filled from u, then read into h_poly, and is passed a null afterwards.
            a(u, fx);
            a(u, fx, h_poly);

            fx.a(null);

            rem.a(nbits);
            rem.b().a(2);
            rem.b(1);
            // Runs at most nbits - 1 passes. Each pass feeds the previous root into rem, then
            // root.a recomputes root from h_poly, g_poly and rem, and the loop stops early once
            // rem.b().d(2) holds.
            for (int i = 1; i < nbits; i++) {
                rem.b(root);
                root.a(h_poly, g_poly, rem);
                if (rem.b().d(2))
                    break;
            }
        }
    }

    private void a(int nbits, if_ h_poly) {
        switch (nbits) {
        case 163:
	    h_poly.b().a(ly.b(
                  "43ee5ff68115625f098113ccaa4d95748758c3a2f92e9a4fda9cc8340d7bfe9393b3af04b370648f29"));
            h_poly.b(326);
            break;
        case 227:
            h_poly.b().a(ly.b("505554580d5763466098c9e75714683a171740f74d1a1b824c43ee52ac0edb9b282f8e46f9ac48070454040194668b29038199e27b24ced483"));
            h_poly.b(454);
            break;
        case 263:
            h_poly.b().a(ly.b("110412b8c9c3a3d5eb5b8ffaea1430424b7ad3a0c70aa00674366277f5211b49105153c63e1abdc2188ece6f783a2c10eaf0026ccd059c2a0ca44d817b0744b02dd131f2c337a7a715050541234fd2b67401848a879ca72b49ec972b51971cb4b92817def42888c3c65f3309dccd4cf2984437f3be52054c3481ae0d26860056b40447f9"));
            h_poly.b(1052);
            break;
        case 397:
            h_poly.b().a(ly.b("04527129bb4280fe230e5c9ed04730bea604be0cf859a5083877a881d7eb50e0fcdc284acb7297b1cafc5fb9496fcf33235318040ef5d82f67a13a402ea8f55902361909c489123bebebac6645d9c185ffa1335ad7c19e360ad883fee5d7f4431bae05eb"));
            h_poly.b(794);
            break;
        case 521:
            h_poly.b().a(ly.b("0514011533bac6d151edac6e25180d4c5364e068c502cd52cb06ea615b455927db5a0293b33551d179a4cc91915167cec29dc64901e4a7afdfe340995bdfe8d1750827888c91cc6d8df8166973f1f77f9853150c9fe339e77ac81554bc60399f445db0eb2c641290c603ce2160df84935b14f426992d86905605748b2834189d246685"));
            h_poly.b(1042);
            break;
        default:
            throw new no("Unknown degree.");
        }
        
    }

    private boolean a(int nbits)
    {
        switch (nbits) {
        case 163: return false;
        case 227: return false;
        case 263: return false;
        case 397: return false;
        case 521: return false;
        }
        return false;
        
    }

    private int a(iq z)
    {
        iq sum = z;
        // sum starts at z and is rebuilt z.e().c() - 1 times; if that count is 1 the loop is
        // skipped and bit 0 of z.g() is returned.
        for (int i = 1; i < z.e().c(); i++)
            sum = z.b(sum.b());
        return sum.g().h(0);
    }

    private iq a(cI curve) {
            // value is drawn at random with rand's size set by curve.n(), using the random field
            // from the superclass, then turned into a field element.
            om value = jI.a( jK.a) .a();
  
            om biSize = jI.a( jK.a) .a(curve.n());
            value.a(random, biSize);
            pn fef = curve.j();
            return fef.a(value);
    }

    private void a(int deg, es fx,
                                                  if_ result) {
        nj class_poly = g.c();
        gR bg;
        int i, coeff;
        
        bg = b.c();
        
        a(deg, fx, class_poly, false);
        
        // deg is replaced by the degree class_poly actually has, so result is sized from the
        // polynomial, not the argument.
        deg = class_poly.a();
        result.a(deg);
        
        // read the class poly and reduce it
        for(i=0;i <= deg; i++) {
            class_poly.a(i).b().c(bg);
            if (!bg.a(0))
                throw new no("Could not calculate reduced class polynomial.");
            class_poly.a(i).a().c(bg);
            coeff = bg.l().f() & 1;
            result.b().a(i,coeff);
         }
        
        result.b(deg);
     }


    iq b(mp curve) {
        return curve.j().b();
    }

    /**
     * Returns z unchanged and ignores curve and h.
     */
    iq a(mp curve,
                            iq h, iq z) {
        return z;
    }

    /**
     * Plain int arithmetic: a=10, c=3, i=2 gives 4. Results outside int range wrap.
     */
    int a(int a, int c,
                              int i) {
        return a-c*i;
    }

}
