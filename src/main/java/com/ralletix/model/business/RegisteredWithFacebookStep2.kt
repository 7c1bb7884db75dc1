/*
 * Singleton RegistrationResponse case carrying no data, distinct from RegisteredWithEmail.
 */
package com.ralletix.model.business

object RegisteredWithFacebookStep2 : RegistrationResponse()
