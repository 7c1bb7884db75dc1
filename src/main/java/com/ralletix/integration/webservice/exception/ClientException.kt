/*
 * The message joins code, title and detail with " | ", and errors defaults to empty.
 */
package com.ralletix.integration.webservice.exception

class ClientException(val code: Int, title: String, detail: String, val errors: List<Any> = emptyList()) : Exception(
    "$code | $title | $detail"
)
