/*
 * A plain Exception subclass with no message, cause or extra fields.
 */
package com.ralletix.integration.webservice.exception

class NoGooglePlayServicesException : Exception()
