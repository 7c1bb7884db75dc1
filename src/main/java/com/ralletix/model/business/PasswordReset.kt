/*
 * Data-free singleton case of ForgottenPasswordResponse, so a single shared instance serves every
 * use.
 */
package com.ralletix.model.business

object PasswordReset : ForgottenPasswordResponse()
