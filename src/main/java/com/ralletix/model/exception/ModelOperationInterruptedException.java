package com.ralletix.model.exception;

/**
 * Exception thrown when an operation is attempted on the data model, but it's
 * interrupted before it completes, without being able to complete its changes
 */
public class ModelOperationInterruptedException extends Exception {

    /**
     * No message or cause. Used where an interruption is reported without an underlying exception.
     */
    public ModelOperationInterruptedException () {
        super();
    }

    /**
     * Carries the cause, for example an InterruptedException, that stopped the operation.
     */
    public ModelOperationInterruptedException (Throwable throwable) {

        super(throwable);
    }
}
