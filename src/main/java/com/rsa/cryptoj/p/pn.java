/*
 * Creates iq elements. The tests use a() as zero and b() as one, and the other methods to read
 * numbers, bytes or words.
 */
package com.rsa.cryptoj.p;

public interface pn
{
    iq a();

    iq b();

    iq a(int n);

    iq a(om bi);

    iq a(byte[] bytes, int offs, int len);

    iq a(aY nf);
}
