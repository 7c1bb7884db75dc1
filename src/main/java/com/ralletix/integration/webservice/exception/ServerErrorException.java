/*
 * Checked exception thrown bare, with a message, or wrapping a cause, with no constructor that
 * takes message and cause together.
 */
package com.ralletix.integration.webservice.exception;

public class ServerErrorException extends Exception {

    public ServerErrorException() {
        super();
    }

    public ServerErrorException(String message) {
        super(message);
    }

    public ServerErrorException(Throwable e) {
        super(e);
    }

}
