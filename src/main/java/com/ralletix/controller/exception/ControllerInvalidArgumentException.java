/*
 * Checked exception that carries only a message string, with no cause.
 */
package com.ralletix.controller.exception;

public class ControllerInvalidArgumentException extends Exception {

    public ControllerInvalidArgumentException(String s) {
        super(s);
    }

}
