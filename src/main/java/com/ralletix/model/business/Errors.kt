/*
 * Wrapper for the JSON errors array, with each element read into one Error.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Errors(@Expose @SerializedName("errors") val errors: List<Error>)
