/*
 * Contract for objects that erase their own secrets in c(); aV.a(aW) reaches it.
 */
package com.rsa.cryptoj.p;

interface aW
{
    void c();
}
