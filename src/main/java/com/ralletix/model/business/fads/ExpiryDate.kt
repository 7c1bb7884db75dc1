package com.ralletix.model.business.fads

import java.io.Serializable

/**
 * A card's expiry month and year as entered.
 */
data class ExpiryDate(val month: Int, val year: Int) : Serializable
