package com.rsa.jsafe;

import com.rsa.cryptoj.p.dD;
import com.rsa.cryptoj.p.dy;
import com.rsa.cryptoj.p.fe;
import com.rsa.cryptoj.p.jK;
import com.rsa.cryptoj.p.s;

/**
 * A JSAFE Object is the superclass of all classes that hold sensitive
 * information that is to be protected. <code>JSAFE_Object</code>s are
 * serializable and cloneable (see {@link #clone()}).
 *
 */
public class JSAFE_Object implements java.io.Serializable, Cloneable
{
    public JSAFE_Object()
    {
    }

    // Common string for exceptions
    protected static final String BAD_PARAMETER = "Bad Parameter";

    static {
    	// Runs once, when this class is initialized, before any subclass instance can be created.
    	SelfTestEventHandler.a();
    }

    protected static void selfTest() {
        dD.c();
    }

    /**
     * Returns a clone of this object.
     *
     * @exception CloneNotSupportedException
     *                if the object cannot be cloned
     *
     * @return the cloned object.
     */
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    /**
     * Overwrite the data in the input array.
     * @param data The object to overwrite.
     */
    public void overwrite(byte[] data)
    {
        dy.a(data);
    }

    /**
     * Overwrite the data in the input array.
     * @param data The object to overwrite.
     */
    public void overwrite(byte[][] data)
    {
        dy.a(data);
    }

    /**
     * Overwrite the data in the input array.
     * @param data The object to overwrite.
     */
    public void overwrite(int[] data)
    {
        dy.a(data);
    }

    void clearSensitiveData()
    {
    }

    /**
     * An empty input gives an empty result. A null element throws NullPointerException.
     */
    protected static String[] toStrings(jK[] values) {
        String[] names = new String[values.length];

        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].toString();
        }
        return names;
    }

    protected static jK[] parseDevices(String devices) throws JSAFE_UnimplementedException {

        // Null is rejected before splitting, with a message naming the missing device.
        if (devices == null) {
            throw new JSAFE_UnimplementedException("Cannot instantiate: no device given.");
        }

        String[] names = s.a(devices);
        try {
            // A parse failure is rethrown as JSAFE_UnimplementedException so callers handle a
            // single exception type.
            return jK.a(names);
        } catch (fe ex) {
            throw new JSAFE_UnimplementedException(ex);
        }
    }

    private static String[] splitTransformation(String transformation) throws JSAFE_UnimplementedException {

        if (transformation == null) {
            throw new JSAFE_UnimplementedException("Cannot instantiate: no transformation given.");
        }

        return s.a(transformation);
    }

    protected static String[] splitTransformations(String transformation,
            int count) throws JSAFE_UnimplementedException {
        String[] algs = splitTransformation(transformation);
        // Exactly count parts are required. For example, count 2 rejects a string that splits into
        // three parts.
        if (algs.length != count) {
            throw new JSAFE_UnimplementedException("Invalid number of transformations");
        }
        return algs;
    }

    protected static String[] splitTransformationsAllowed(String transformation,
            int[] counts) throws JSAFE_UnimplementedException {
        String[] algs = splitTransformation(transformation);
        int i;
        // counts lists the accepted part counts. For example, {1, 3} accepts 1 or 3 parts and
        // rejects 2.
        for (i = 0; i < counts.length; i++) {
            if (algs.length == counts[i]) {
                break;
            }
        }
        // i reaches counts.length only when no count matched, so an empty counts array always
        // throws.
        if (i == counts.length) {
            throw new JSAFE_UnimplementedException("Invalid number of transformations");
        }
        return algs;
    }
}
