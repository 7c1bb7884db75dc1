/*
 * Fixes the code at 503 with empty error text, which gives the message "503 | ".
 */
package com.ralletix.integration.webservice.exception

class ServerUnavailableException : ServerException(503, "")
