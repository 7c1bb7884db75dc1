/*
 * Outcomes of an authentication attempt, as a sealed set that callers can match exhaustively. Only
 * Success carries parsed interests and alerts, and two of the outcomes carry a password.
 */
package com.ralletix.model.business

import com.ralletix.model.business.interests.Interest

sealed class AuthenticationResponse {
    data class Success(val password: String, val interests: List<Interest>?, val alerts: Alerts) :
        AuthenticationResponse()

    data class ShowBiometricPrompt(val password: String) : AuthenticationResponse()
    object NotLoggedIn : AuthenticationResponse()
    object EmptyPassword : AuthenticationResponse()
    object IncorrectPassword : AuthenticationResponse()
    /**
     * This is a plain class, so two Failure values are equal only when they are the same instance.
     */
    class Failure(val throwable: Throwable) : AuthenticationResponse()
    /**
     * The name is fully qualified because the nested object shadows the top-level NoOp type it
     * implements.
     */
    object NoOp : AuthenticationResponse(), com.ralletix.model.business.NoOp
}
