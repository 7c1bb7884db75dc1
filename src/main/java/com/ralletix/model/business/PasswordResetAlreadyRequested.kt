/*
 * ForgottenPasswordResponse case carrying a message string, compared by value as a data class.
 */
package com.ralletix.model.business

data class PasswordResetAlreadyRequested(
    val message: String
) : ForgottenPasswordResponse()
