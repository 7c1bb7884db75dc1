/*
 * Checked exception whose constructors each take a cause, optionally adding an explicit message.
 */
package com.ralletix.integration.exception;

public class UnexpectedResultException extends Exception {
	
	public UnexpectedResultException(Throwable e){
		super(e);
	}
	
	public UnexpectedResultException(String message, Throwable e){
		super(message, e);
	}
	
}
