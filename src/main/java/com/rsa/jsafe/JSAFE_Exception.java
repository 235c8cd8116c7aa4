/*
 * The checked base exception for the jsafe classes, built from either a message or a cause.
 */
package com.rsa.jsafe;

/**
 * The base of the checked exceptions of the JSAFE classes.
 */
public class JSAFE_Exception extends Exception {

    /** Constructs an exception with a message. */
    public JSAFE_Exception(String message) {
        super(message);
    }

    /** Constructs an exception with a cause. */
    public JSAFE_Exception(Throwable cause) {
        // Exception(Throwable) uses cause.toString() as the message when the cause is not null.
        super(cause);
    }
}
