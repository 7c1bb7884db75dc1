package com.ralletix.ui.onboardingSheet

import android.app.Application
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.AndroidViewModel
import unnamed.LiveEvent

/**
 * Holds one LiveEvent event stream shared across the onboarding sheet's screens.
 */
class OnboardingSheetSharedViewModel(app: Application) : AndroidViewModel(app) {

    val sharedEvent = LiveEvent<Any>()

    /**
     * Observation is tied to the given lifecycle owner.
     */
    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<Any>) {
        sharedEvent.observe(lifecycleOwner, observer)
    }
}
