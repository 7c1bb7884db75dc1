/*
 * A coded exception that passes its code and message to Exception joined by a space.
 */
package com.ralletix.integration.webservice.exception

import unnamed.CodedException

class MessageAdvertException(

    override val code: String,

    override val message: String

) : Exception(
    "$code $message"
), CodedException {

    /**
     * The no-argument form sets both to empty strings.
     */
    constructor() : this(
        code = "",
        message = ""
    )
}
