/*
 * Wraps a single password string as a Serializable data class.
 */
package com.ralletix.model.business

import java.io.Serializable

data class NameBottomSheetRequest(val password: String) : Serializable
