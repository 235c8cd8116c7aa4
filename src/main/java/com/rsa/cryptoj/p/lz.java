package com.rsa.cryptoj.p;

final class lz extends lv
{
    protected byte[] a(jy cnv, byte[] msg) {
        return new c(cnv.a, jK.a).a(cnv.e, msg == null ? cnv.f : msg);
    }
}
