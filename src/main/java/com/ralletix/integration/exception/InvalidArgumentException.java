/*
 * Checked exception wrapping a cause, optionally with an explicit message instead of the
 * cause-derived one.
 */
package com.ralletix.integration.exception;

public class InvalidArgumentException extends Exception {
	
	public InvalidArgumentException(Throwable e){
		super(e);
	}
	
	public InvalidArgumentException(String message, Throwable e){
		super(message, e);
	}

}
