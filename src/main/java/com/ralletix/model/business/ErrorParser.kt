/*
 * Reads a JSON string into Errors with the injected Gson; malformed JSON makes Gson throw
 * JsonSyntaxException, which is not caught here.
 */
package com.ralletix.model.business

import com.google.gson.Gson

class ErrorParser(private val jsonParser: Gson) {

    fun parse(errors: String): Errors = jsonParser.fromJson(errors, Errors::class.java)
}
