/*
 * A mutable holder for login input. The blank checks treat null, empty and whitespace-only values
 * alike.
 */
package com.ralletix.model.business

class LoginCredentials {

    var email: String? = null

    var password: String? = null

    var pageJoinedFrom: String? = null

    fun isEmailBlank() = email.isNullOrBlank()

    fun isPasswordBlank() = password.isNullOrBlank()
}
