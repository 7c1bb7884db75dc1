/*
 * Singleton result signalling that the location settings check succeeded.
 */
package com.ralletix.model.business

object SuccessfulLocationSettingsCheck : LocationSettingsCheckResponse()
