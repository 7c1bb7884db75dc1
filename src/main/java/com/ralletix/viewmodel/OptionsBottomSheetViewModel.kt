package com.ralletix.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel as BaseViewModel
import unnamed.EventLiveData
import androidx.lifecycle.Observer as EventObserver
import androidx.lifecycle.LifecycleOwner as LifecycleSource
import unnamed.OptionsEvent

/**
 * Shared events for the options sheet; observers are bound to the lifecycle they pass.
 */
class OptionsBottomSheetViewModel(app: Application) : BaseViewModel(app) {

    val optionsEvents: EventLiveData<OptionsEvent> = EventLiveData()

    /**
     * Delivery is tied to lifecycleOwner, so the observer gets events only while that owner is
     * active.
     */
    fun observe(lifecycleOwner: LifecycleSource, observer: EventObserver<OptionsEvent>) {
        optionsEvents.observe(lifecycleOwner, observer)
    }
}
