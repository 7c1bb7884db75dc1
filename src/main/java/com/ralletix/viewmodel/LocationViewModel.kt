package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ralletix.model.business.LocationSearchState

/**
 * Keeps location search state across configuration changes.
 */
class LocationViewModel(application: Application): AndroidViewModel(application) {

    val locationSearchState = LocationSearchState()

}
