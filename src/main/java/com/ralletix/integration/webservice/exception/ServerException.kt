/*
 * An open ServerErrorException subtype whose message is the code, then " | ", then errorMessage.
 */
package com.ralletix.integration.webservice.exception

open class ServerException(code: Int, errorMessage: String) : ServerErrorException(
    "$code | $errorMessage"
)
