/*
 * A JSAFE_Exception built only from a cause, whose toString then serves as the message.
 */
package com.rsa.jsafe;

/**
 * Thrown when key data is invalid or cannot be obtained.
 */
public class JSAFE_InvalidKeyException extends JSAFE_Exception {

    /** Constructs an exception with a cause. */
    public JSAFE_InvalidKeyException(Throwable cause) {
        super(cause);
    }
}
