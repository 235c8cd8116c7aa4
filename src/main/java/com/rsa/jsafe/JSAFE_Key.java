package com.rsa.jsafe;

/**
 * The common type of the JSAFE key objects.
 */
public interface JSAFE_Key {
}
