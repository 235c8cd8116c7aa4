/*
 * Turns aY values into iq field elements over curve f. Field g picks which concrete class to
 * build: the constructor sets it once from f.l() and, for one curve kind, from whether f.g() is at
 * most half of f.c(). Each public creator builds an aY through oV.a() and passes it to a(aY),
 * which does the dispatch, except a(int), which always throws fe.
 */
package com.rsa.cryptoj.p;

import java.util.Arrays;

  public class lx
  implements pn
  {
	  private static final int NORMAL = 1;
	  private static final int TRINOMIAL_HIGH = 2;
	  private static final int TRINOMIAL_LOW = 3;
	  private static final int PENTANOMIAL = 4;
	  private static final int POLYNOMIAL = 5;
	  private cI f;
	  private int g;

	  lx(cI curve)
	  {
		  this.f = curve;
		  if (this.f.l() == dS.b)
		  {
			  // With f.c() = 163, integer division gives a half of 81. So f.g() = 81 picks
			  // TRINOMIAL_LOW and 82 picks TRINOMIAL_HIGH.
			  this.g = (this.f.g() <= this.f.c() / 2? TRINOMIAL_LOW : TRINOMIAL_HIGH);
		  }
		  else if (this.f.l() == dS.c) {
			  this.g = PENTANOMIAL;
		  }
		  else
		  {
			  this.g = NORMAL;
		  }
	  }

	  lx(cI curve, boolean forceDefault)
	  {
		  this.f = curve;
		  // POLYNOMIAL is outside the cases of a(aY), so it always falls through to dW, whatever
		  // f.l() is.
		  if (forceDefault)
			  this.g = POLYNOMIAL;
		  else if (this.f.l() == dS.b)
		  {
			  this.g = (this.f.g() <= this.f.c() / 2? TRINOMIAL_LOW : TRINOMIAL_HIGH);
		  }
		  else if (this.f.l() == dS.c)
			  this.g = PENTANOMIAL;
		  else
			  this.g = NORMAL;
    }

	  public iq a()
	  {
		  aY nf = oV.a().c();
		  return a(nf);
	}

	public iq b()
	{
		// For NORMAL, every word is set to all ones, then the top word keeps only its low bits;
		// other values of g set nf to 1.
		int bodyLen = jb.a(this.f.c());
		aY nf = oV.a().a(bodyLen);

		if (this.g == NORMAL)
		{
			int[] a = nf.e();
			int bits = jb.d(this.f.c());

			Arrays.fill(a, -1);

			// 32 - bits is evaluated before the shift. With bits = 3, -(2^32) >> 29 is -8, and
			// ~(-8) is 7, so only the low three bits stay set; bits = 32 keeps the whole word.
			a[a.length - 1] = (int) (a[a.length - 1] & ~(-(1L << 32) >> 32 - bits));
			nf.e(bodyLen);
		}
		else
		{
			nf.a(1);
		}

		return a(nf);
	}

	public iq a(int n)
	{
		// Every call fails with fe for this field type.
		throw new fe("Not supported for curves over F2m");
	}

	/**
	 * bi is converted with o() before being wrapped.
	 */
	public iq a(om bi) {
		return a(oV.a().a(bi.o()));
	}

	public iq a(byte[] bytes, int offs, int len) {
		return a(oV.a().a(bytes, offs, len));
	}

	public iq a(aY nf)
	{
		// POLYNOMIAL and any other value fall through to dW.
		switch (this.g)	{
		case NORMAL:
			return new hg(this.f, nf);
		case TRINOMIAL_HIGH:
			return new cX(this.f, nf);
		case TRINOMIAL_LOW:
			return new bj(this.f, nf);
		case PENTANOMIAL:
			return new Y(this.f, nf);
		}

		return new dW(this.f, nf);
	}
}
