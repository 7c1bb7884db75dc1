/*
 * Checked exception with no message or cause, only its type to signal the condition.
 */
package com.ralletix.lib.core.exception;

public class LongTaskInterruptedException extends Exception {

    public LongTaskInterruptedException() {
        super();
    }

}
