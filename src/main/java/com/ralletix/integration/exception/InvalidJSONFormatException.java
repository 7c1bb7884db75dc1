/*
 * Checked exception with no message or cause, so callers can only catch it by type.
 */
package com.ralletix.integration.exception;

public class InvalidJSONFormatException extends Exception {
	
	public InvalidJSONFormatException(){
		super();
	}
	
}
