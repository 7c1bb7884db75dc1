package com.ralletix.model.exception;

/**
 * Exception thrown when an operation is attempted on the immediate data model
 * but it cannot be completed due to internal unexpected problem
 */
public class ModelOperationCannotBePerformedException extends Exception {

    /**
     * Keeps the original failure as the cause so the internal problem stays visible in stack
     * traces.
     */
    public ModelOperationCannotBePerformedException (String detailMessage, Throwable throwable) {

        super(detailMessage, throwable);
    }
    /**
     * Cause-only form. The message comes from the cause.
     */
    public ModelOperationCannotBePerformedException (Throwable throwable) {

        super(throwable);
    }
}
