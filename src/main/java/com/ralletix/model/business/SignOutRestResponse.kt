package com.ralletix.model.business

/**
 * Represents the SignOut response state.
 */
object SignOutRestResponse
