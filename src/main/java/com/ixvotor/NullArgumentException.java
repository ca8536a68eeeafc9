package com.ixvotor;

/**
 * Thrown when a required value is null.
 */
public final class NullArgumentException extends Exception {
    /**
     * The message is the name plus " is null", for example "token is null". A null name makes
     * concat throw NullPointerException.
     */
    public NullArgumentException(String str) {
        super(str.concat(" is null"));
    }
}
