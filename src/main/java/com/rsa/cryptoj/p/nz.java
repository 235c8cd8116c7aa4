/*
 * Declares a test a(om) and two methods that return om values.
 */
package com.rsa.cryptoj.p;

interface nz
{
    boolean a(om n);

    om a();

    om b();
}
