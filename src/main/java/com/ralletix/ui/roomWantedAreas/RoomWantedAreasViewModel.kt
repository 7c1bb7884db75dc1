/*
 * Keeps one RoomWantedAreas bound to viewModelScope and saved state, and runs area loading on it:
 * loadAreas wraps the given settings and that same instance in a LoadAreasAction.
 */
package com.ralletix.ui.roomWantedAreas

import android.app.Application
import unnamed.AdvertBuilder
import unnamed.LoadAreasAction
import unnamed.PlaceAdvertAreaDao
import unnamed.RoomWantedAreas
import unnamed.SettingsInput
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class RoomWantedAreasViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    placeAdvertAreaDao: PlaceAdvertAreaDao,
    builder: AdvertBuilder
) : AndroidViewModel(app) {
    val areas: RoomWantedAreas =
        RoomWantedAreas(viewModelScope, savedStateHandle, placeAdvertAreaDao, builder)

    /**
     * Settings may be null and are forwarded as is.
     */
    fun loadAreas(settings: SettingsInput?) {
        areas.runAction(LoadAreasAction(settings, areas))
    }
}
