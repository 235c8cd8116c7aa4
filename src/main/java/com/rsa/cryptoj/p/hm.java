package com.rsa.cryptoj.p;

import com.rsa.jsafe.JSAFE_InvalidParameterException;
import com.rsa.jsafe.JSAFE_UnimplementedException;

/**
 * Converts internal exceptions to public ones, fe to JSAFE_UnimplementedException and mi to
 * JSAFE_InvalidParameterException, passing the original to the constructor.
 */
public final class hm
{
    public static JSAFE_UnimplementedException a(fe e) {
        return new JSAFE_UnimplementedException(e);
    }

    public static JSAFE_InvalidParameterException a(mi e) {
        return new JSAFE_InvalidParameterException(e);
    }
}
