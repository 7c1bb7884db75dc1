package com.ralletix.model.business

/**
 * Represents the loading view state when calling the upgrade service
 */
object ShowUpgradesLoadingView : UpgradesResponse()
