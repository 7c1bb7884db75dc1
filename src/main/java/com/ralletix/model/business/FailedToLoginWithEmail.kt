/*
 * An EmailLoginResponse data class that wraps the Throwable from a failed email login.
 */
package com.ralletix.model.business

data class FailedToLoginWithEmail(val throwable: Throwable) : EmailLoginResponse()
