package com.ralletix.model.business

import unnamed.Expose
import unnamed.SerializedName

/**
 * Wrapper matching the top-level "errors" array of an error body.
 */
data class Errors(@Expose @SerializedName("errors") val errors: List<Error>)
