/*
 * Serializable holder for one password string, so it can be passed around as a single object.
 */
package com.ralletix.model.business

import java.io.Serializable

data class EmailBottomSheetRequest(val password: String) : Serializable
