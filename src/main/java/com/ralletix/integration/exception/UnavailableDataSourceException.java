/*
 * Checked exception whose constructors each take a cause, with or without an explicit message; the
 * one-argument form takes its message from the cause.
 */
package com.ralletix.integration.exception;

public class UnavailableDataSourceException extends Exception {
	
	public UnavailableDataSourceException(Throwable e){
		super(e);
	}
	
	public UnavailableDataSourceException(String message, Throwable e){
		super(message, e);
	}
	
}
