/*
 * An exception with an optional message, where the no-argument constructor uses an empty string.
 */
package com.ralletix.integration.webservice.exception

class NoAvailableRoomsException : Exception {

    constructor() : super("")

    constructor(message: String) : super(message)
}
