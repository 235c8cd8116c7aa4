/*
 * Groups an array with any copies registered later, so one call can overwrite them all. f walks
 * every kept array: it fills each with random values when power was set, and otherwise passes each
 * to the aV.a overload for its element type.
 */
package com.rsa.jsafe;

import com.rsa.cryptoj.p.aV;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a protected array and its copies so that all can be overwritten together.
 */
public class ObfuscatorItem {

    /**
     * Holds the first array and every copy; f never empties the list, so repeated calls overwrite
     * the same arrays again.
     */
    private final List<Object> arrays = new ArrayList<Object>();
    /**
     * Every copy must have this element type, or the cast in f throws ClassCastException.
     */
    private final int type;
    private final boolean power;

    /** Constructs an item for an array of the given type, with the power setting of its registration. */
    ObfuscatorItem(Object array, int type, boolean power) {
        arrays.add(array);
        this.type = type;
        this.power = power;
    }

    /** Keeps a copy of the array, to be overwritten with it. */
    void a(Object copy) {
        arrays.add(copy);
    }

    /** Overwrites every kept array: with random values when the power was on, else with zeros. */
    void f() {
        for (Object array : arrays) {
            if (power) {
                JSAFE_Obfuscator.fillRandom(array);
            } else if (type == JSAFE_Obfuscator.TYPE_BYTE_ARRAY) {
                aV.a((byte[]) array);
            } else if (type == JSAFE_Obfuscator.TYPE_SHORT_ARRAY) {
                aV.a((short[]) array);
            } else if (type == JSAFE_Obfuscator.TYPE_INT_ARRAY) {
                aV.a((int[]) array);
            } else {
                aV.a((long[]) array);
            }
        }
    }
}
