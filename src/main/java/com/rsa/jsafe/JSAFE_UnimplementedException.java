/*
 * Offers both JSAFE_Exception constructors, so it can report a text or wrap a lower failure.
 */
package com.rsa.jsafe;

/**
 * Thrown when an algorithm, device or format is not available.
 */
public class JSAFE_UnimplementedException extends JSAFE_Exception {

    /** Constructs an exception with a message. */
    public JSAFE_UnimplementedException(String message) {
        super(message);
    }

    /** Constructs an exception with a cause. */
    public JSAFE_UnimplementedException(Throwable cause) {
        super(cause);
    }
}
