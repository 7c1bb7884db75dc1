/*
 * A sealed root type, so a when over its subtypes can be exhaustive.
 */
package com.ralletix.model.business

sealed class LocationSettingsCheckResponse
