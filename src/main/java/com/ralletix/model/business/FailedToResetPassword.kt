/*
 * Carries the Throwable from a failed password reset as a ForgottenPasswordResponse.
 */
package com.ralletix.model.business

data class FailedToResetPassword(val throwable: Throwable) : ForgottenPasswordResponse()
