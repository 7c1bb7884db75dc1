/*
 * Carries the Throwable from a failed Facebook registration as a RegistrationResponse.
 */
package com.ralletix.model.business

data class FailedToRegisterWithFacebook(val throwable: Throwable) : RegistrationResponse()
