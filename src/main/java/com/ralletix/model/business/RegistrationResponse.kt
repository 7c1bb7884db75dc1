/*
 * Sealed parent of registration outcomes, so a when over its subtypes can omit else.
 */
package com.ralletix.model.business

sealed class RegistrationResponse
