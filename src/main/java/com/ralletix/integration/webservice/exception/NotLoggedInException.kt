/*
 * An exception whose optional message defaults to an empty string.
 */
package com.ralletix.integration.webservice.exception

class NotLoggedInException(message: String = "") : Exception(message)
