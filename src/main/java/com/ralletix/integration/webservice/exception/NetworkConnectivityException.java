/*
 * Checked exception thrown either bare or with both a message and a cause; it has no message-only
 * or cause-only form.
 */
package com.ralletix.integration.webservice.exception;

public class NetworkConnectivityException extends Exception {

    public NetworkConnectivityException() {
        super();
    }

    public NetworkConnectivityException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
