/*
 * Code and message are required, and Exception receives them as "code message", e.g. "409 Taken".
 */
package com.ralletix.integration.webservice.exception

import unnamed.CodedException

class AlreadyRegisteredException(

    override val code: String,

    override val message: String

) : Exception(
    "$code $message"
), CodedException
