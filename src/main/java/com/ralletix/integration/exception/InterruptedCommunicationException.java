/*
 * Checked exception that only wraps another Exception, not any Throwable, as its cause.
 */
package com.ralletix.integration.exception;

public class InterruptedCommunicationException extends Exception {
	
	public InterruptedCommunicationException(Exception e){
		super(e);
	}
	
}
