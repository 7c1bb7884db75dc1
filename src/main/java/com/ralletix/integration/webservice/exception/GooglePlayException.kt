/*
 * A plain exception whose message is passed straight through to Exception.
 */
package com.ralletix.integration.webservice.exception

class GooglePlayException(message: String) : Exception(message)
