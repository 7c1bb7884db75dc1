/*
 * Post-code search result that carries the post code that was found.
 */
package com.ralletix.model.business

class SuccessfulPostCodeSearch(val postCode: String) : SearchPostCodeResponse()
