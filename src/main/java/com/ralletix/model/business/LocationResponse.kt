/*
 * The outcome of a location request: it was cancelled, it failed, or it succeeded with an Android
 * Location.
 */
package com.ralletix.model.business

import android.location.Location

sealed class LocationResponse {

    object Cancelled : LocationResponse()

    class Success(
        val location: Location
    ) : LocationResponse()

    object Failure : LocationResponse()
}
