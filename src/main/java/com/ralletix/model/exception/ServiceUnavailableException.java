package com.ralletix.model.exception;

/**
 * Exception thrown when the Webservice is unavailable,
 * outputs the message it was created with
 */
public class ServiceUnavailableException extends Exception {

    /**
     * Kept apart from Throwable's own message, because super() is called without one.
     */
    public String message;

    /**
     * With this constructor getMessage() returns null.
     */
    public ServiceUnavailableException() {
        super();
    }

    public ServiceUnavailableException(String message) {

        super();

        this.message = message;
    }

    /**
     * Returns only the field, never the superclass message, so it is null unless the String
     * constructor was used.
     */
    @Override
    public String getMessage() {

        return this.message;
    }
}
