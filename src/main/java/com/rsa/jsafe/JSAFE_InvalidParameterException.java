/*
 * A JSAFE_Exception with only a cause constructor, so its message comes from the wrapped failure.
 */
package com.rsa.jsafe;

/**
 * Thrown when a parameter is invalid or inconsistent.
 */
public class JSAFE_InvalidParameterException extends JSAFE_Exception {

    /** Constructs an exception with a cause. */
    public JSAFE_InvalidParameterException(Throwable cause) {
        super(cause);
    }
}
