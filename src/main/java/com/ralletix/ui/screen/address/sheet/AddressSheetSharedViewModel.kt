package com.ralletix.ui.screen.address.sheet

import android.app.Application
import androidx.lifecycle.ViewModel
import unnamed.LiveEvent

/**
 * # Address Sheet Shared state
 *
 * The class allows to share some state information between different clients.
 * */
class AddressSheetSharedViewModel(app: Application) : ViewModel() {
    /**
     * Address sheet clients share actions only through one shared view model instance.
     */
    val sharedState: LiveEvent<AddressSheetState.Action> = LiveEvent()
}
