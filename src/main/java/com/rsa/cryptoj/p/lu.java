package com.rsa.cryptoj.p;

public abstract class lu implements fc
{
    protected jI a = jI.a( jK.a);
    lF b;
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
     * Each pass draws a new key pair from gen, and the loop repeats until temp.d() is false. When
     * keyElement.e(c, zero) returns false, temp keeps its earlier value and the check runs on it
     * again.
     */
    public cB a(U key, gT random, byte[] in, int offset, int length) throws no, mi, fE
    {
        cL gen = null;
        om ek = null;
        om temp = null;
        om p = null;
        om tmp = null;
        om keyElement = null;
        om zero = null;
        om q = null;
        dV ekey = null;
        U keyA = null;
        try {
            ek = a.a( );
            temp = a.a( );
            gen = iR.a(d, ek.n()).a(e);
            gen.a(a);
            gen.a(b, null, random, null);
            p = a(key);
            zero = a.a( );
            tmp = a.a( );
            a(in, offset, length, tmp);
            do {
                gen.i();
                ekey = gen.e();
                q = a(ekey);
                q.d(c, ek);
                keyA = gen.f();
                keyElement = a(keyA);
                if (keyElement.e(c, zero)) {
                    p.c(ek, c, keyElement);
                    tmp.a(keyElement, temp);
                    temp.d(c, keyElement);
                    keyElement.c(zero, c , temp);
                }
            } while(temp.d());
            cB result = a(ek, temp);
            return result;
        } finally {
            aV.a(tmp);
            aV.a(zero);
            aV.a(keyElement);
            aV.a(q);
            aV.a(keyA);
            aV.a(ekey);
            aV.a(p);
            aV.a(temp);
            aV.a(ek);
            aV.a(gen);
        }
    }

    abstract om a(dV key);

    abstract om a(U key);

    abstract cB a(om ek, om temp);

    abstract cB a(byte[] in, int offset, int length) throws
    fE, no;

    public boolean a(dV key, byte[] in, int offset, int length,
            nz sig) throws fE, no
    {
        if (!sig.a(c)) {
            return false;
        }

        om m = null;
        om u1 = null;
        om u2 = null;
        om reduced = null;
        om x2 = null;
        om x2i = null;
        try {
            m = a.a( );
            a(in, offset, length, m);
            // si and x1i come from sig and, unlike the values created in this method, are not
            // passed to aV.a below.
            om si = sig.b();
            x2i = a.a( );
            si.e(c, x2i);
            u1 = a.a( );
            u2 = a.a( );
            m.c(x2i, c, u1);
            om x1i = sig.a();
            x1i.c(x2i, c, u2);
            x2 = a(key, u1, u2);
            reduced = a.a( );
            x2.d(c, reduced);
            return x1i.equals(reduced);
        }
        catch (bS e) {
            return false;
        } finally {
            aV.a(x2);
            aV.a(m);
            aV.a(u1);
            aV.a(u2);
            aV.a(reduced);
            aV.a(x2i);
        }
    }

    abstract om a(dV key, om m, om x1i) throws bS, fE;

    abstract void a(byte[] in, int offset, int length, om m);

}
