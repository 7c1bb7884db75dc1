package com.ralletix.model.business

import com.google.gson.Gson as JsonParser

class ErrorParser(private val jsonParser: JsonParser) {

    /**
     * Parses the whole JSON body into Errors; a malformed body fails inside the parser.
     */
    fun parse(errors: String): Errors = jsonParser.fromJson(errors, Errors::class.java)
}
