/*
 * Base for a self-test. b() runs a_ on indexes 0 to g − 1 and reports true only if every call
 * returns true; a RuntimeException counts as a failure instead of propagating.
 */
package com.rsa.cryptoj.p;

public abstract class aK
{
    final int f;
    final int g;

    protected aK(int id, int count) {
        f = id;
        g = count;
    }

    public abstract boolean a_(int index);

    boolean b() {
        for (int i = 0; i < g; i++) {
            try {
                if (!a_(i))
                    return false;
            } catch (RuntimeException e) {
                return false;
            }
        }
        return true;
    }
}
