/*
 * Produces and checks two-part signatures built from om values. Signing reads the message into m,
 * then loops: it draws fresh key pairs from a generator set up from d, e, b and a until s passes
 * the check, and hands r and s to a(om, om). Verifying rebuilds a value from the message, the two
 * parts of sig and the public key, and compares it with r. Subclasses supply how keys, messages
 * and results turn into om values and back. Both methods pass each temporary they create to aV.a
 * in finally, so this also runs when an exception is thrown.
 */
package com.rsa.cryptoj.p;

public abstract class lu implements fc
{
    /**
     * Default om factory, which the constructor replaces with its factory argument.
     */
    protected jI a = jI.a( jK.a);
    lF b;
    /**
     * Passed to every om operation in both methods and to sig.a, but never assigned in this class.
     */
    om c;
    lJ d;
    hp e;

    public lu(lF curve, lJ params, jI factory, hp engine)
    {
        this.b = curve;
        this.a = factory;
        this.d = params;
        this.e = engine;
    }

    /**
     * Each pass draws a new key pair from gen, and the loop repeats until s.d() is false. When
     * k.e(c, kInv) returns false, s keeps its earlier value and the check runs on it again.
     */
    public cB a(U key, gT random, byte[] in, int offset, int length) throws no, mi, fE
    {
        cL gen = null;
        om r = null;
        om s = null;
        om priv = null;
        om m = null;
        om k = null;
        om kInv = null;
        om x = null;
        dV ePub = null;
        U ePriv = null;
        try {
            r = a.a( );
            s = a.a( );
            // The generator is built from d and the size reported by r.n(), then set up with the
            // factory, curve b and random, with null for the other two arguments.
            gen = iR.a(d, r.n()).a(e);
            gen.a(a);
            gen.a(b, null, random, null);
            priv = a(key);
            kInv = a.a( );
            m = a.a( );
            // The message is converted into m once, before the loop, so every retry reuses it.
            a(in, offset, length, m);
            do {
                gen.i();
                ePub = gen.e();
                x = a(ePub);
                // r is recomputed from each new public key, so it changes on every pass even when
                // the inverse step fails.
                x.d(c, r);
                ePriv = gen.f();
                k = a(ePriv);
                if (k.e(c, kInv)) {
                    priv.c(r, c, k);
                    m.a(k, s);
                    s.d(c, k);
                    k.c(kInv, c , s);
                }
            } while(s.d());
            // The subclass packs the final r and s into the returned cB.
            return a(r, s);
        } finally {
            // Any of these may still be null if an exception stopped the try block early.
            aV.a(m);
            aV.a(kInv);
            aV.a(k);
            aV.a(x);
            aV.a(ePriv);
            aV.a(ePub);
            aV.a(priv);
            aV.a(s);
            aV.a(r);
            aV.a(gen);
        }
    }

    abstract om a(dV key);

    abstract om a(U key);

    abstract cB a(om r, om s);

    abstract cB a(byte[] in, int offset, int length) throws
    fE, no;

    public boolean a(dV key, byte[] in, int offset, int length,
            nz sig) throws fE, no
    {
        // When this precheck fails, false is returned before any temporaries are created.
        if (!sig.a(c)) {
            return false;
        }

        om m = null;
        om u1 = null;
        om u2 = null;
        om v = null;
        om x = null;
        om w = null;
        try {
            m = a.a( );
            a(in, offset, length, m);
            // s and r come from sig and, unlike the values created in this method, are not
            // passed to aV.a below.
            om s = sig.b();
            w = a.a( );
            // w comes from s and c and feeds both u1 and u2, each of which combines w with one
            // input: first m, then r.
            s.e(c, w);
            u1 = a.a( );
            u2 = a.a( );
            m.c(w, c, u1);
            om r = sig.a();
            r.c(w, c, u2);
            // The subclass combines the public key with u1 and u2; a bS thrown here or later is
            // caught and turned into false.
            x = a(key, u1, u2);
            v = a.a( );
            x.d(c, v);
            // The signature is accepted only when the recomputed v equals the r held in sig.
            return r.equals(v);
        }
        catch (bS e) {
            return false;
        } finally {
            aV.a(x);
            aV.a(m);
            aV.a(u1);
            aV.a(u2);
            aV.a(v);
            aV.a(w);
        }
    }

    abstract om a(dV key, om u1, om u2) throws bS, fE;

    abstract void a(byte[] in, int offset, int length, om m);

}
