/*
 * Holds one AdvertDetailsMaps built from saved state and a MapsBuilder, bound to viewModelScope so
 * its work stops when the view model is cleared.
 */
package com.ralletix.viewmodel

import android.app.Application
import unnamed.AdvertDetailsMaps
import unnamed.MapsBuilder
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class AdvertDetailsMapsViewModel(
    savedStateHandle: SavedStateHandle,
    app: Application,
    mapsBuilder: MapsBuilder
) : AndroidViewModel(app) {
    val maps = AdvertDetailsMaps(this.viewModelScope, savedStateHandle, mapsBuilder)
}
