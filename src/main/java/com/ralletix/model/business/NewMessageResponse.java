/*
 * A plain holder for the four string fields of a send-message reply, with a check on the status
 * code and a conversion to RalletixStatus.
 */
package com.ralletix.model.business;

/**
 * 
 *Stores the response information from sending a message to another ralletix user
 * 
 * 
 */
public class NewMessageResponse {
	
	private String _messageSent;
	private String _responseType;
	private String _statusCode;
	private String _response;
	
	public String getMessageSent() {
		return _messageSent;
	}
	
	public String getResponse() {
		return _response;
	}

	public String getResponseType() {
		return _responseType;
	}
	
	public String getStatusCode() {
		return _statusCode;
	}

	public boolean isMessageEmpty() {
		// Compares against the literal, so a null status code gives false instead of throwing, and
		// case differences are ignored.
		return "803".equalsIgnoreCase(_statusCode);
	}
	
	public void setMessageSent(String _messageSent) {
		this._messageSent = _messageSent;
	}
	
	public void setResponse(String response) {
		this._response = response;
	}
	
	public void setResponseType(String _responseType) {
		this._responseType = _responseType;
	}
	
	public void setStatusCode(String code) {
		this._statusCode = code;
	}
	
	/**
	 * Copies only the status code and the response text; messageSent and responseType are not
	 * carried over.
	 */
	public RalletixStatus toRalletixStatus() {
		RalletixStatus status = new RalletixStatus();
		status.setCode(getStatusCode());
		status.setMessage(getResponse());
		return status;
	}
	
}
