/*
 * Has two constructors: none gives an empty message, and one String passes it through.
 */
package com.ralletix.integration.webservice.exception

class NotEnoughListingsException : Exception {

    constructor() : super("")

    constructor(message: String) : super(message)
}
