package com.ralletix.model.business

/**
 * Represents the model state when the user successfully signed with email into the app.
 */
object SignedInWithEmail : RegistrationResponse()
