/*
 * A stateless LocationSettingsCheckResponse singleton that marks a failed check and carries no
 * details.
 */
package com.ralletix.model.business

object FailedLocationSettingsCheck : LocationSettingsCheckResponse()
