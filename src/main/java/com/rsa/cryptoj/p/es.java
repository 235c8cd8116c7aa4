package com.rsa.cryptoj.p;

import java.math.MathContext;

/**
 * Working state filled by hj.a(int, es): the reduced forms, a precision in bits b, and the
 * matching MathContext c.
 */
final class es
{
    int[][] a;
    int b;
    MathContext c;

    void a(int[][] forms) {
        a = forms;
    }
}
