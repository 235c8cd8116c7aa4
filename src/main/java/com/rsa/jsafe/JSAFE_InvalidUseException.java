/*
 * A JSAFE_Exception with only a cause constructor, so its message comes from the wrapped failure.
 */
package com.rsa.jsafe;

/**
 * Thrown when an object is used in a state that does not allow it.
 */
public class JSAFE_InvalidUseException extends JSAFE_Exception {

    /** Constructs an exception with a cause. */
    public JSAFE_InvalidUseException(Throwable cause) {
        super(cause);
    }
}
