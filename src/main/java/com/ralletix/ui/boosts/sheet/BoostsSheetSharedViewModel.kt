package com.ralletix.ui.boosts.sheet

import android.app.Application
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.AndroidViewModel
import unnamed.LiveEvent as m76

/**
 * Holds one m76 event stream that several screens of the boosts sheet can share.
 */
class BoostsSheetSharedViewModel(app: Application) : AndroidViewModel(app) {

    val sharedEvent = m76<Any>()

    /**
     * Observation is tied to the given lifecycle owner.
     */
    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<Any>) {
        sharedEvent.observe(lifecycleOwner, observer)
    }
}
