/*
 * Checked exception offering all four standard Exception constructors, so it can be thrown bare,
 * with a message, with a cause, or with both.
 */
package com.ralletix.integration.webservice.exception;

public class ClientErrorException extends Exception {

    public ClientErrorException() {
        super();
    }

    public ClientErrorException(String message, Throwable e) {
        super(message, e);
    }

    public ClientErrorException(String message) {
        super(message);
    }

    public ClientErrorException(Throwable e) {
        super(e);
    }

}
