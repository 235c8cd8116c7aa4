/*
 * Computes a row's value with a c named row.a on device jK.a, keyed by row.e, over msg, or over
 * row.f when msg is null.
 */
package com.rsa.cryptoj.p;

final class lz extends lv
{
    protected byte[] a(jy row, byte[] msg) {
        return new c(row.a, jK.a).a(row.e, msg == null ? row.f : msg);
    }
}
