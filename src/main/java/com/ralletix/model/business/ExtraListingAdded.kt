/*
 * Data-free singleton case of UpgradesResponse, matched by identity or an is-check.
 */
package com.ralletix.model.business

object ExtraListingAdded : UpgradesResponse()
