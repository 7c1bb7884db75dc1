package com.ralletix.model.business

/**
 * Sealed type with no members, used for forgotten-password results.
 */
sealed class ForgottenPasswordResponse
