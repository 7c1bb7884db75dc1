/*
 * Carries a status as three strings, a code, a message and a cause, each null until set; it does
 * no checking of its own.
 */
package com.ralletix.model.business;

public class RalletixStatus {
	private String _cause;
	private String _code;
	private String _message;
	
	public String getCause() {
		return _cause;
	}
	public String getCode() {
		return _code;
	}
	public String getMessage() {
		return _message;
	}
	public void setCause(String cause) {
		this._cause = cause;
	}
	public void setCode(String code) {
		this._code = code;
	}
	public void setMessage(String message) {
		this._message = message;
	}
}
