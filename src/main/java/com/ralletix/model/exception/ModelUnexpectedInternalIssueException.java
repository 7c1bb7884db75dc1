package com.ralletix.model.exception;

/**
 * Exception thrown when an operation is attempted on the data model, but it fails
 * due to an unexpected internal issue which may not be preventable at runtime
 */
public class ModelUnexpectedInternalIssueException extends Exception {

    /**
     * Use this form when the caller can describe the context. The cause is kept for diagnosis.
     */
    public ModelUnexpectedInternalIssueException (String detailMessage, Throwable throwable) {

        super(detailMessage, throwable);
    }
    /**
     * Cause-only form. The message is derived from the cause's toString.
     */
    public ModelUnexpectedInternalIssueException (Throwable throwable) {

        super(throwable);
    }
}
