/*
 * Carries one password string; as a data class, equal passwords make equal requests.
 */
package com.ralletix.model.business

import java.io.Serializable

data class PasswordBottomSheetRequest(val password: String) : Serializable
