/*
 * Checked exception with neither message nor cause; its type alone signals the condition.
 */
package com.ralletix.integration.exception;

public class InconsistentStateException extends Exception {
	
	public InconsistentStateException(){
		super();
	}
	
}
