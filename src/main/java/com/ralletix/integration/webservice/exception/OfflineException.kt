/*
 * A NetworkConnectivityException subtype, built with its no-argument constructor and adding
 * nothing.
 */
package com.ralletix.integration.webservice.exception

class OfflineException : NetworkConnectivityException()
