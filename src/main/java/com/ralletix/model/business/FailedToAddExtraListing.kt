/*
 * A stateless UpgradesResponse singleton for a failed extra listing, carrying no error details.
 */
package com.ralletix.model.business

object FailedToAddExtraListing : UpgradesResponse()
