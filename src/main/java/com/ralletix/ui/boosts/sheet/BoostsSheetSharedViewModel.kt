package com.ralletix.ui.boosts.sheet

import android.app.Application
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.AndroidViewModel
import unnamed.LiveEvent

/**
 * Holds one LiveEvent event stream that several screens of the boosts sheet can share.
 */
class BoostsSheetSharedViewModel(app: Application) : AndroidViewModel(app) {

    val sharedEvent = LiveEvent<Any>()

    /**
     * Observation is tied to the given lifecycle owner.
     */
    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<Any>) {
        sharedEvent.observe(lifecycleOwner, observer)
    }
}
