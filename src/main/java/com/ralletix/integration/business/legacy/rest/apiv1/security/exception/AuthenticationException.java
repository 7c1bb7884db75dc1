/*
 * Checked exception built from either a message or a wrapped cause, whose toString then supplies
 * the message.
 */
package com.ralletix.integration.business.legacy.rest.apiv1.security.exception;

public class AuthenticationException extends Exception {

    public AuthenticationException(Throwable e) {
        super(e);
    }

    public AuthenticationException(String message) {
        super(message);
    }

}
