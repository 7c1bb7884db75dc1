/*
 * Singleton RegistrationResponse case with no data, matched by identity.
 */
package com.ralletix.model.business

object RegisteredWithEmail : RegistrationResponse()
