/*
 * Both fields default to empty strings, and Exception's text is "code message".
 */
package com.ralletix.integration.webservice.exception

import unnamed.CodedException

class SaveAdvertException(

    override val code: String = "",

    override val message: String = ""

) : Exception(
    "$code $message"
), CodedException
