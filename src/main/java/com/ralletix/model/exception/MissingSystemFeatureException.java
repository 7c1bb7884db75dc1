package com.ralletix.model.exception;

/**
 * Exception thrown when a requested system feature is not present
 */
public class MissingSystemFeatureException extends Exception {

    /**
     * Only a message is kept here. No cause is chained.
     */
    public MissingSystemFeatureException (String message) {

        super(message);
    }
}
