package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import unnamed.LiveEvent
import com.ralletix.model.business.LocationSearchState

/**
 * Keeps location search state across configuration changes.
 */
class LocationViewModel(application: Application): AndroidViewModel(application) {

    val locationSearchState = LocationSearchState()

    private val events = LiveEvent<Any?>()

    /** Location actions for the screen that asked for a location, each delivered once. */
    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) {
        events.observe(owner, observer)
    }

    fun post(event: Any?) {
        events.post(event)
    }
}
