package com.ralletix.ui.registration.sheet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.LiveEvent

/**
 * # Registration Sheet Shared state
 *
 * The class allows to share some state information between different clients.
 * */
class RegistrationSheetSharedViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Clients see the same registration sheet actions only through a shared view model instance.
     */
    val sharedState: LiveEvent<RegistrationSheetState.Action> = LiveEvent()
}
