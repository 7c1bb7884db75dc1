/*
 * Carries the Throwable from a failed email registration as a RegistrationResponse.
 */
package com.ralletix.model.business

data class FailedToRegisterWithEmail(val throwable: Throwable) : RegistrationResponse()
