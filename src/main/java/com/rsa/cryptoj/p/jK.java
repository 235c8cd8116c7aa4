/*
 * Names the single available device, "Java". a(String[]) maps every name to that one instance and
 * throws fe at the first other name, so a result can hold only a; an empty input gives an empty
 * array.
 */
package com.rsa.cryptoj.p;

public final class jK
{
    public static final jK a = new jK("Java");
    private final String b;

    private jK(String name) {
        b = name;
    }

    public String toString() {
        return b;
    }

    public static jK[] a(String[] names) {
        jK[] r = new jK[names.length];
        for (int i = 0; i < names.length; i++) {
            if (!a.b.equals(names[i]))
                throw new fe("Unknown device: " + names[i]);
            r[i] = a;
        }
        return r;
    }
}
