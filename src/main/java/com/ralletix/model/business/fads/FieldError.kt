/*
 * Holds one field's error message as a serializable value class.
 */
package com.ralletix.model.business.fads

import java.io.Serializable

data class FieldError(val message: String) : Serializable
