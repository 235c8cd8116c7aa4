/*
 * Declares an int result c() and j(), which returns the pn factory for elements.
 */
package com.rsa.cryptoj.p;

public abstract class mp
{
    public abstract int c();

    public abstract pn j();
}
