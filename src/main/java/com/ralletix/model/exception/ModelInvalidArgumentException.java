package com.ralletix.model.exception;

/**
 * Exception thrown when an operation is attempted on the data model, providing an invalid argument
 */
public class ModelInvalidArgumentException extends Exception {

    /**
     * Wraps the underlying failure as the cause while adding a caller-supplied description.
     */
    public ModelInvalidArgumentException (String detailMessage, Throwable throwable) {

        super(detailMessage, throwable);
    }

    /**
     * The message defaults to the cause's toString, per Throwable(Throwable).
     */
    public ModelInvalidArgumentException (Throwable throwable) {

        super(throwable);
    }
}
