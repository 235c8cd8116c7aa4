package com.rsa.jsafe;

import com.rsa.cryptoj.p.aH;
import com.rsa.cryptoj.p.aI;
import com.rsa.cryptoj.p.aV;
import com.rsa.cryptoj.p.bP;
import com.rsa.cryptoj.p.c;
import com.rsa.cryptoj.p.cV;
import com.rsa.cryptoj.p.cf;
import com.rsa.cryptoj.p.dZ;
import com.rsa.cryptoj.p.eq;
import com.rsa.cryptoj.p.fe;
import com.rsa.cryptoj.p.hm;
import com.rsa.cryptoj.p.hp;
import com.rsa.cryptoj.p.jK;
import com.rsa.cryptoj.p.lB;
import com.rsa.cryptoj.p.mi;
import com.rsa.cryptoj.p.nS;
import com.rsa.cryptoj.p.nq;
import com.rsa.cryptoj.p.pj;
import com.rsa.cryptoj.p.s;

import java.security.SecureRandom;

/**
 * The JSAFE object for holding a symmetric key.
 */
public final class JSAFE_SecretKey extends JSAFE_Object implements JSAFE_Key {

    // -------------------------------------------------------------------------
    // Constants
    // -------------------------------------------------------------------------

    /** Flag to indicate encrypting using this key. */
    public static final int ENCRYPT_KEY = 0;

    /** Flag to indicate MAC'ing using this key. */
    public static final int MAC_KEY = 1;

    // -------------------------------------------------------------------------
    // Members
    // -------------------------------------------------------------------------

    /** The implementation of this object. */
    private bP engine;

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Constructor.
     *
     * @param engine
     *            the implementation.
     */
    public JSAFE_SecretKey(final bP engine) {
        // There is no null check here. A null engine surfaces as NullPointerException on the first
        // method that uses it.
        this.engine = engine;
    }

    // -------------------------------------------------------------------------
    // Member access
    // -------------------------------------------------------------------------

    /**
     * Method to get the implementation of this.
     *
     * @return the object.
     */
    public bP getEngine() {
        // Returns the held engine itself, so changes made through it affect this key.
        return engine;
    }

    // -------------------------------------------------------------------------
    // BER decoding
    // -------------------------------------------------------------------------

    /**
     * Method to create a symmetric key from BER encoded data.
     *
     * @param data
     *            the data.
     * @param offset
     *            offset of data.
     * @param devices
     *            the devices to use.
     *
     * @return an appropriate JSAFE_SecretKey.
     *
     * @throws JSAFE_UnimplementedException
     *             if the data could not be read or no appropriate engine is available.
     */
    static JSAFE_SecretKey fromBerData(final byte[] data, final int offset, final String devices) throws JSAFE_UnimplementedException {
        JSAFE_SecretKey key = null;
        StringBuffer algName = new StringBuffer();
        byte[] keyData = null;
        try {
            // algName starts empty and is read only after this call. Its contents at that point are
            // the algorithm name passed to getInstance.
            keyData = lB.a(algName, data, offset);
        } catch (aH ifx) {
            // The aH cause is not attached; only the fixed message reaches the caller.
            throw new JSAFE_UnimplementedException("Could not read BER info.");
        }

        try {
            key = JSAFE_SecretKey.getInstance(algName.toString(), devices);
            // The whole decoded array, from offset 0 through its full length, becomes the key
            // data.
            key.setSecretKeyData(keyData, 0, keyData.length);
        } catch (JSAFE_Exception ex) {
            // Failed lookups and rejected key data all end here with the same message and no cause
            // attached, so callers cannot tell them apart.
            throw new JSAFE_UnimplementedException("Could not read BER info.");
        } finally {
            // Runs in finally, so aV.a gets the decoded key bytes whether the lookup or the key
            // setting succeeds or throws. It does not run when decoding itself fails, since that
            // path leaves before this try.
            aV.a(keyData);
        }

        return key;
    }

    // -------------------------------------------------------------------------
    // Construction
    // -------------------------------------------------------------------------

    /**
     * Method to get an instance with the default provider.
     *
     * @param transformationOrAlgorithm
     *            a String specifying an algorithm or transformation suitable
     *            for this object.
     * @param devices
     *            identifies the implementations to choose from.
     *
     * @return the new JSAFE_SecretKey.
     *
     * @throws JSAFE_InvalidParameterException
     *             on invalid algorithm/transformation.
     * @throws JSAFE_UnimplementedException
     *             if no suitable implementation is available.
     */
    public static JSAFE_SecretKey getInstance(final String transformationOrAlgorithm, final String devices) throws JSAFE_UnimplementedException, JSAFE_InvalidParameterException {
        return createInstance(transformationOrAlgorithm, devices, cV.a());
    }

    /**
     * Method to get an instance with a specific FIPS 140 Context.
     *
     * @param transformationOrAlgorithm
     *            a String specifying an algorithm or transformation suitable
     *            for this object.
     * @param devices
     *            identifies the implementations to choose from.
     * @param context
     *            the context to use.
     *
     * @return the new JSAFE_SecretKey.
     *
     * @throws JSAFE_InvalidParameterException
     *             on invalid algorithm/transformation.
     * @throws JSAFE_UnimplementedException
     *             if no suitable implementation is available.
     */
    public static JSAFE_SecretKey getInstance(final String transformationOrAlgorithm, final String devices, final FIPS140Context context) throws JSAFE_UnimplementedException, JSAFE_InvalidParameterException {
        // context must be non-null. Its a() result picks the provider here, where the two-argument
        // getInstance uses cV.a().
        return createInstance(transformationOrAlgorithm, devices, context.a());
    }

    /**
     * Method to actually create an instance of this given a FIPS 140 Provider.
     *
     * @param transformationOrAlgorithm
     *            a String specifying an algorithm or transformation suitable
     *            for this object.
     * @param devices
     *            identifies the implementations to choose from.
     * @param provider
     *            the FIPS140 provider.
     *
     * @return the new JSAFE_SecretKey.
     *
     * @throws JSAFE_InvalidParameterException
     *             on invalid cipher or transformation.
     * @throws JSAFE_UnimplementedException
     *             if no suitable implementation is available.
     */
    private static JSAFE_SecretKey createInstance(final String transformationOrAlgorithm, final String devices, final hp provider) throws JSAFE_UnimplementedException, JSAFE_InvalidParameterException {

        selfTest();

        jK[] deviceList = JSAFE_Object.parseDevices(devices);
        // The token counts passed in are 1 and 3. The branch below treats a three-token result as
        // a transformation.
        String[] algTokens = splitTransformationsAllowed(transformationOrAlgorithm, new int[] {
                1, 3
        });

        nS helper = new nS();
        Object[] spi = eq.a(helper, algTokens, deviceList, provider);

        // A null result means no listed device offered an implementation. The message repeats the
        // devices string exactly as given.
        if (spi == null) {
            throw new JSAFE_UnimplementedException("A JSAFE_SecretKey object of " + transformationOrAlgorithm + " is not available on any of the devices. (" + devices + ")");
        }

        bP secretKeyObj = (bP) spi[0];

        // Three tokens mean a transformation. spi[1] and spi[2] are read only on this path; a
        // single-token algorithm uses spi[0] alone.
        if (algTokens.length == 3) {
            // Given a transformation, not just an algorithm.
            // Only one kind of key can have a transformation
            if (secretKeyObj.f_() == dZ.m) {
                try {
                    // The third token is parsed and applied to spi[2] before spi[1] or spi[2] is
                    // attached to the engine, so a malformed token throws before the engine is
                    // changed.
                    int[] reps = s.b(algTokens[2]);
                    ((nq) spi[2]).a(reps);
                } catch (aI ifx) {
                    throw new JSAFE_InvalidParameterException(ifx);
                }

                secretKeyObj.a((c) spi[1]);
                secretKeyObj.a((nq) spi[2]);

            } else {
                // A three-token name for any other kind of key is reported as unimplemented, not
                // as an invalid parameter.
                throw new JSAFE_UnimplementedException("Invalid transformation");
            }

        }

        return new JSAFE_SecretKey(secretKeyObj);
    }

    /**
     * Method to find out what implementation this is using.
     *
     * @return the device id (see getDeviceList).
     */
    public String getDevice() {
        // This returns the engine's own device, the first entry of getDeviceList().
        return engine.o().toString();
    }

    /**
     * Method to get a list of components used.
     *
     * @return the devices; one entry, or three when the key has a component
     *         object.
     */
    public String[] getDeviceList() {
        String[] devices;
        // The list has one entry when d() is null and three otherwise, in this order: the engine's
        // device, the component's device, then e().f().
        c keyObj = engine.d();

        if (keyObj == null) {
            devices = new String[1];
            devices[0] = getDevice();
        } else {
            /* one of these for each component */
            devices = new String[3];
            devices[0] = getDevice();
            devices[1] = keyObj.g().toString();
            // There is no null check on e(): whenever d() returns a component, e() must be
            // non-null too, or this throws NullPointerException.
            devices[2] = engine.e().f().toString();
        }

        return devices;
    }

    /**
     * Get the algorithm name of this key.
     *
     * @return the algorithm name
     */
    public String getAlgorithm() {
        return engine.b();
    }

    /**
     * Get the salt used with a password based key.
     *
     * @return the salt
     *
     * @throws JSAFE_InvalidKeyException
     *             if the salt cannot be obtained
     */
    public byte[] getSalt() throws JSAFE_InvalidKeyException {
        try {
            return engine.n();
        } catch (aI e) {
            // The aI failure is wrapped as the cause, so its detail stays available to the caller.
            throw new JSAFE_InvalidKeyException(e);
        }
    }

    /**
     * Set the salt used with a password based key.
     *
     * @param salt
     *            the salt to set
     * @param offset
     *            offset into the array of the value to use
     * @param len
     *            the length of the array to use
     */
    public void setSalt(final byte[] salt, final int offset, final int len) {
        engine.b(salt, offset, len);
    }

    /**
     * Set the password to be used with this key. Failures are ignored.
     *
     * @param pass
     *            the password to set
     * @param offset
     *            offset into the array of the password to use
     * @param len
     *            the length of the password.
     */
    public void setPassword(final char[] pass, final int offset, final int len) {
        try {
            // An mi failure is dropped, so this method never reports a rejected password and the
            // caller gets no signal either way.
            engine.a(pass, offset, len);
        } catch (mi ex) {
            // Do nothing.
        }
    }

    /**
     * Get the password from a key that supports the setting of the password.
     *
     * @return the password
     *
     * @throws JSAFE_InvalidKeyException
     *             if the password cannot be obtained
     */
    public char[] getPassword() throws JSAFE_InvalidKeyException {
        try {
            return engine.j_();
        } catch (aI e) {
            // The aI failure is wrapped as the cause, the same way getSalt reports it.
            throw new JSAFE_InvalidKeyException(e);
        }
    }

    /**
     * Get the maximum length in bits for a key used with this object.
     *
     * @return the maximum length in bits
     */
    public int getMaximumKeyLength() {
        return engine.f();
    }

    /**
     * Get the minimum length in bits for a key used with this object.
     *
     * @return the minimum length in bits
     */
    public int getMinimumKeyLength() {
        return engine.g();
    }

    /**
     * Get the Set formats supported by this key
     *
     * @return an array of supported Set formats
     */
    public String[] getSupportedSetFormats() {
        return engine.o_();
    }

    /**
     * Get the Get formats supported by this key
     *
     * @return an array of supported Get formats
     */
    public String[] getSupportedGetFormats() {
        return engine.p_();
    }

    /**
     * Gets the key wrapping format to be used when the data representing this
     * key needs to be encrypted.
     *
     * @param destinationSymmetric
     *            true if the destination key is symmetric, false if it is
     *            asymmetric
     *
     * @return the key wrapping format to use
     */
    public String getKeyWrappingFormat(final boolean destinationSymmetric) {
        return engine.a(destinationSymmetric);
    }

    /**
     * Set the secret key data given in format.
     *
     * @param format
     *            a string indicating how the input array of bytes corresponds
     *            to an actual key
     * @param data
     *            the key used for encrypting the data
     * @param offset
     *            the offset within the array at which the key begins
     * @param len
     *            the length of the key data
     *
     * @throws JSAFE_UnimplementedException
     *             if the format is not supported
     * @throws JSAFE_InvalidKeyException
     *             if the data is determined to be invalid
     */
    public void setSecretKeyData(final String format, final byte[] data, final int offset, final int len) throws JSAFE_InvalidKeyException, JSAFE_UnimplementedException {
        try {
            engine.a(format, data, offset, len);
        } catch (fe ex) {
            // hm.a's result is thrown as is, so it must be one of the declared exception types.
            // Any other aI failure is reported as invalid key data.
            throw hm.a(ex);
        } catch (aI e) {
            throw new JSAFE_InvalidKeyException(e);
        }
    }

    /**
     * Set the secret key data to be used for the cipher.
     *
     * @param data
     *            the key used for encrypting the data
     * @param offset
     *            the offset within the array at which the key begins
     * @param len
     *            the length of the key data
     *
     * @throws JSAFE_InvalidKeyException
     *             if the data is not valid
     */
    public void setSecretKeyData(final byte[] data, final int offset, final int len) throws JSAFE_InvalidKeyException {
        try {
            engine.a(data, offset, len);
        } catch (aI e) {
            throw new JSAFE_InvalidKeyException(e);
        }
    }

    /**
     * Set the key data (related to symmetric keys). Cooperates with
     * getKeyWrappingFormat().
     *
     * @param format
     *            a string indicating how the array of input key data should be
     *            interpreted
     * @param data
     *            the data representing this key
     *
     * @throws JSAFE_UnimplementedException
     *             if the format is not supported
     * @throws JSAFE_InvalidKeyException
     *             if the data is determined to be invalid
     */
    public void setKeyData(final String format, final byte[][] data) throws JSAFE_InvalidKeyException, JSAFE_UnimplementedException {
        try {
            engine.a(format, data);
        } catch (fe ex) {
            // Same mapping as setSecretKeyData(String, byte[], int, int): fe goes through hm.a and
            // any other aI means invalid key data.
            throw hm.a(ex);
        } catch (aI e) {
            throw new JSAFE_InvalidKeyException(e);
        }
    }

    /**
     * Set the key data. Cooperates with getKeyData().
     *
     * @param data
     *            format specific data
     *
     * @throws JSAFE_InvalidKeyException
     *             if the data is not valid
     */
    public void setKeyData(final byte[][] data) throws JSAFE_InvalidKeyException {
        try {
            engine.a(data);
        } catch (aI e) {
            throw new JSAFE_InvalidKeyException(e);
        }
    }

    /**
     * Get the key data.
     *
     * @param format
     *            a string indicating how the array of output key data should be
     *            formatted
     *
     * @return the data representing this key
     *
     * @throws JSAFE_UnimplementedException
     *             if the format is not supported
     */
    public byte[][] getKeyData(final String format) throws JSAFE_UnimplementedException {
        try {
            return engine.a(format);
        } catch (aI e) {
            // Here an aI failure is reported as JSAFE_UnimplementedException, unlike the setters,
            // which report it as invalid key data.
            throw new JSAFE_UnimplementedException(e);
        }
    }

    /**
     * Get the key data. Cooperates with setKeyData(byte[][]).
     *
     * @return format specific data
     */
    public byte[][] getKeyData() {
        return engine.j();
    }

    /**
     * Get the secret key data associated with this object, in the requested
     * format.
     *
     * @param format
     *            the format of the keydata.
     *
     * @return the key data
     *
     * @throws JSAFE_UnimplementedException
     *             if the format is not supported.
     */
    public byte[] getSecretKeyData(final String format) throws JSAFE_UnimplementedException {
        try {
            return engine.b(format);
        } catch (aI e) {
            // As in getKeyData(String), an aI failure becomes JSAFE_UnimplementedException, not an
            // invalid-key error.
            throw new JSAFE_UnimplementedException(e);
        }
    }

    /**
     * Get the secret key data to be used for the cipher.
     *
     * @return the key used by this object for encryption
     */
    public byte[] getSecretKeyData() {
        return engine.c_();
    }

    /**
     * Validates the length of the key expressed in number of bits.
     *
     * @param nbits
     *            the key length expressed in number of bits
     *
     * @return true if the key length is supported, false otherwise
     */
    public boolean checkKeyLength(final int nbits) {
        return engine.b(nbits);
    }

    /**
     * Package-private. Returns the engine's answer unchanged and throws no checked exception.
     */
    boolean isKeyDataValid(final byte[] keyData) {
        return engine.a(keyData);
    }

    /**
     * Initialize a key so that it can generate cryptographic values, with
     * specific sizes.
     *
     * @param keysizes
     *            the array of sizes.
     * @param random
     *            a random source to use.
     *
     * @exception JSAFE_InvalidParameterException
     *                if an invalid or inconsistent parameter is passed in.
     * @exception JSAFE_InvalidUseException
     *                if the key cannot be initialized in its current state.
     */
    public void generateInit(final int[] keysizes, final SecureRandom random) throws JSAFE_InvalidParameterException, JSAFE_InvalidUseException {
        try {
            engine.a(keysizes, cf.a(random));
        } catch (mi ex) {
            // mi failures are translated by hm.a. Every other aI failure means the key cannot be
            // initialized in its present state.
            throw hm.a(ex);
        } catch (aI e) {
            throw new JSAFE_InvalidUseException(e);
        }
    }

    /**
     * Re-initializes a previously configured key so that it can generate
     * additional cryptographic values.
     *
     * Related Methods: {@link #generateInit(int[], java.security.SecureRandom)},
     * {@link #generate()}.
     *
     * @exception JSAFE_InvalidUseException
     *                if the key cannot be re-initialized.
     */
    public void generateReInit() throws JSAFE_InvalidUseException {
        try {
            engine.q();
        } catch (aI e) {
            // Any aI failure here, including a key never set up with generateInit, is reported as
            // invalid use.
            throw new JSAFE_InvalidUseException(e);
        }
    }

    /**
     * Generate data for the key.
     *
     * @exception JSAFE_InvalidParameterException
     *                if it decides that the parameters of this key are invalid.
     */
    public void generate() throws JSAFE_InvalidParameterException {
        try {
            engine.h();
        } catch (aI e) {
            // Every aI failure from generation is reported as an invalid parameter, whatever its
            // cause.
            throw new JSAFE_InvalidParameterException(e);
        }
    }

    // -------------------------------------------------------------------------
    // From Object
    // -------------------------------------------------------------------------

    /**
     * Method to clone this.
     *
     * @return a new copy.
     *
     * @throws CloneNotSupportedException
     *             if the operation failed.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        JSAFE_SecretKey clone = (JSAFE_SecretKey) super.clone();
        // super.clone() copies only the engine reference. It is replaced here with pj.b's result,
        // so the clone does not keep the reference taken from the original.
        clone.engine = (bP) pj.b(engine);
        return clone;
    }

    // -------------------------------------------------------------------------
    // From JSAFE_Object
    // -------------------------------------------------------------------------

    public void clearSensitiveData() {
        super.clearSensitiveData();
        // The superclass clearing runs first. The engine reference is kept, so later calls on this
        // object still reach the same engine.
        engine.c();
    }

}
