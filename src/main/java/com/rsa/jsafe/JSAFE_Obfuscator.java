package com.rsa.jsafe;

import com.rsa.cryptoj.p.aV;
import com.rsa.cryptoj.p.cV;
import com.rsa.cryptoj.p.dw;
import com.rsa.cryptoj.p.eB;
import com.rsa.cryptoj.p.hp;
import com.rsa.cryptoj.p.jK;
import com.rsa.cryptoj.p.ka;

import java.security.SecureRandom;

/**
 * Used for internal reference only.  Contains some implementation utilities.
 */
public class JSAFE_Obfuscator {

    private static volatile SecureRandom secureRandom;
    private static boolean power;

    protected static final int TYPE_BYTE_ARRAY = 0;
    protected static final int TYPE_SHORT_ARRAY = 1;
    protected static final int TYPE_INT_ARRAY = 2;
    protected static final int TYPE_LONG_ARRAY = 3;
    protected static final int TYPE_UNSUPPORTED = 4;

    /**
     * Tests whether FIPS140 mode is enabled in CryptoJ.
     *
     * @return <code>true</code> if FIPS140 mode is enabled, <code>false</code>
     * otherwise.
     */
    protected static boolean inFipsMode() {
        return CryptoJ.isInFIPS140Mode();
    }

    /**
     * Returns the <code>SecureRandom</code> object used for obfuscating
     * data, creating it first if it does not exist yet.
     *
     * @return The shared instance of <code>SecureRandom</code>.
     */
    protected static SecureRandom getSecureRandom() {
        // The unlocked null check skips the lock once the instance exists. createSecureRandom
        // re-checks under the class lock, so concurrent first callers still end up sharing one
        // instance.
        if (secureRandom == null)
            return createSecureRandom(cV.a());
        return secureRandom;
    }

    /**
     * Method to create a <code>SecureRandom</code> object if one is not
     * created already. Both <code>setPower(boolean, FIPS140Context)</code> and
     * <code>getSecureRandom()</code> delegate to this method for creating
     * the <code>SecureRandom</code> object.
     *
     * @param provider
     *            Provider that is used to create the <code>SecureRandom</code>
     *            object.
     *
     * @return The shared instance of <code>SecureRandom</code>.
     */
    private synchronized static SecureRandom createSecureRandom(hp provider) {
        // The check is repeated under the class lock because callers test the field before
        // locking, and two callers could both see null.
        if (secureRandom == null) {
            // The 20 seed bytes live only in this local buffer. They are zeroed right after
            // setSeed so no copy of the seed stays in the heap.
            byte[] bytes = dw.a(20);
            SecureRandom random = new JSAFE_SecureRandom(eB.a(ka.j, jK.a)
                    .a(provider));
            random.setSeed(bytes);
            secureRandom = random;
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = 0;
            }
        }
        return secureRandom;
    }

    /**
     * Indicates whether the use of the <code>JSAFE_Obfuscator</code> is
     * turned on or off.
     *
     * @return <code>true</code> if on, <code>false</code> if not.
     */
    public static synchronized boolean getPower() {
        return power;
    }

    /**
     * Turns the use of the <code>JSAFE_Obfuscator</code> on or off.
     * <code>true</code> to turn it on, <code>false</code> to turn it off.
     *
     * @param on
     *            indicates whether the use of the <code>JSAFE_Obfuscator</code>
     *            is to be turned on or off
     *
     */
    public static synchronized void setPower(boolean on) {
        // Builds a fresh context on every call, but it only matters when this call is the one that
        // creates the shared SecureRandom.
        setPower(on, new FIPS140Context(cV.a()));
    }

    /**
     * Turns the use of the <code>JSAFE_Obfuscator</code> on or off.
     * <code>true</code> to turn it on, <code>false</code> to turn it off.
     *
     * @param on
     *            indicates whether the use of the <code>JSAFE_Obfuscator</code>
     *            is to be turned on or off
     * @param fipsContext
     *            indicates the FIPS140 context under which the
     *            <code>JSAFE_Obfuscator</code> is to be set
     */
    public static synchronized void setPower(boolean on, FIPS140Context fipsContext) {
        // The flag is set even when turning off. Turning off never discards an existing
        // SecureRandom, and turning on again reuses it.
        power = on;
        // The given context only takes effect on first creation. Once an instance exists, later
        // contexts are ignored.
        if (on && (secureRandom == null))
            secureRandom = createSecureRandom(fipsContext.a());
    }

    /**
     * Returns an <code>ObfuscatorItem</code> for the given object to be obfuscated.
     * @param object
     *            the array to protect (<code>byte[]</code>, <code>short[]</code>,
     *            <code>int[]</code> or <code>long[]</code>).
     *
     * @return
     *             an <code>ObfuscatorItem</code> for the given {@link Object} to be obfuscated
     */
    public static ObfuscatorItem getObfuscatorItem(Object object) {
        return register(object);
    }

    /**
     * Creates an <code>ObfuscatorItem</code> for the given array, using the
     * current power setting.
     *
     * @param object
     *            the array to protect (<code>byte[]</code>, <code>short[]</code>,
     *            <code>int[]</code> or <code>long[]</code>).
     *
     * @return
     *             an instance of the <code>ObfuscatorItem</code> class, or
     *             <code>null</code> if the type of the object is not supported.
     */
    public static ObfuscatorItem register(Object object) {
        // A null argument fails every instanceof check and is reported as unsupported, so
        // register(null) returns null.
        int type = typeOf(object);
        if (type == TYPE_UNSUPPORTED)
            return null;

        // The power flag is passed by value, so a later setPower call does not change what this
        // item received.
        return new ObfuscatorItem(object, type, power);
    }

    /**
     * Copies the given array and, if an <code>ObfuscatorItem</code> is given,
     * hands the copy to it.
     *
     * @param obj
     *            the array to copy.
     * @param item
     *            an instance of the <code>ObfuscatorItem</code> returned by
     *            <code>register()</code>, or <code>null</code>.
     *
     * @exception CloneNotSupportedException
     *                if the object cannot be cloned.
     *
     * @return A copy of the array, or <code>null</code> if the object is
     *         <code>null</code> or of an unsupported type.
     */
    public synchronized static Object copy(Object obj, ObfuscatorItem item)
        throws CloneNotSupportedException {
        // Null is handled here because typeOf would classify it as unsupported, and both cases
        // return null anyway.
        if (obj == null)
            return null;

        Object copy;

        switch (typeOf(obj)) {
            case TYPE_BYTE_ARRAY:
                // Cloning a primitive array copies every element, and array clone never throws
                // CloneNotSupportedException.
                copy = ((byte[]) obj).clone();
                break;
            case TYPE_SHORT_ARRAY:
                copy = ((short[]) obj).clone();
                break;
            case TYPE_INT_ARRAY:
                copy = ((int[]) obj).clone();
                break;
            case TYPE_LONG_ARRAY:
                copy = ((long[]) obj).clone();
                break;
            default:
                return null;
        }

        // The copy is returned whether or not an item is given. The item only receives it first.
        if (item == null)
            return copy;

        item.a(copy);
        return copy;
    }

    /**
     * Wipes the data: through the <code>ObfuscatorItem</code> if one is
     * given, otherwise by overwriting the array directly.
     *
     * @param obj
     *            the array to wipe.
     * @param item
     *            an <code>ObfuscatorItem</code> returned by <code>register()</code>,
     *            or <code>null</code>.
     */
    static void wipe(Object obj, ObfuscatorItem item) {
        // With an item, the wipe goes through the item. Without one, the array is overwritten in
        // place with random values.
        if (item != null)
            deregister(obj, item);
        else
            fillRandom(obj);
    }

    /**
     * Releases the given <code>ObfuscatorItem</code>. Does nothing if the
     * item is <code>null</code>.
     *
     * @param object
     *            the protected array.
     * @param item
     *            an instance of the <code>ObfuscatorItem</code> returned by
     *            <code>register()</code>.
     */
    public static void deregister(Object object, ObfuscatorItem item) {
        if (item == null)
            return;

        item.f();
    }

    /*
     * Overwrites the array with random values, or hands it to aV when no
     * SecureRandom has been created yet.
     */
    static void fillRandom(Object object) {
        // Null and unsupported types are left untouched, since the switch below has no default
        // branch.
        if (object == null)
            return;

        switch (typeOf(object)) {
            case TYPE_BYTE_ARRAY:
                // This never creates the shared SecureRandom. Until setPower(true) or
                // getSecureRandom has run, every type falls back to aV.
                if (secureRandom == null)
                    aV.a((byte[]) object);
                else
                    secureRandom.nextBytes((byte[]) object);
                break;
            case TYPE_SHORT_ARRAY:
                if (secureRandom == null) {
                    aV.a((short[]) object);
                } else {
                    // Each element is filled separately because SecureRandom has no bulk fill for
                    // short, int or long arrays.
                    for (int i = 0; i < ((short[]) object).length; i++) {
                        ((short[]) object)[i] = JSAFE_SecureRandom
                                .nextShort(secureRandom);
                    }
                }
                break;
            case TYPE_INT_ARRAY:
                if (secureRandom == null)
                    aV.a((int[]) object);
                else {
                    for (int i = 0; i < ((int[]) object).length; i++) {
                        ((int[]) object)[i] = secureRandom.nextInt();
                    }
                }
                break;
            case TYPE_LONG_ARRAY:
                if (secureRandom == null)
                    aV.a((long[]) object);
                else {
                    for (int i = 0; i < ((long[]) object).length; i++) {
                        ((long[]) object)[i] = secureRandom.nextLong();
                    }
                }
                break;
        }
    }

    /*
     * Returns the obfuscator constant for the type of the object. Numbers
     * returned are in this enumerated list:
     *   0 - byte[]
     *       JSAFE_Obfuscator.TYPE_BYTE_ARRAY
     *   1 - short[]
     *       JSAFE_Obfuscator.TYPE_SHORT_ARRAY
     *   2 - int[]
     *       JSAFE_Obfuscator.TYPE_INT_ARRAY
     *   3 - long[]
     *       JSAFE_Obfuscator.TYPE_LONG_ARRAY
     *   4 - not supported
     *       JSAFE_Obfuscator.TYPE_UNSUPPORTED
     */
    protected static int typeOf(Object o) {
        // The array types are disjoint, so the order of these checks does not change the result.
        if (o instanceof byte[]) {
            return TYPE_BYTE_ARRAY;
        } else if (o instanceof short[]) {
            return TYPE_SHORT_ARRAY;
        } else if (o instanceof int[]) {
            return TYPE_INT_ARRAY;
        } else if (o instanceof long[]) {
            return TYPE_LONG_ARRAY;
        }

        // Type not supported
        return TYPE_UNSUPPORTED;
    }

}
