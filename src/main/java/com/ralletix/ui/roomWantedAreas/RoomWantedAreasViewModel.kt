package com.ralletix.ui.roomWantedAreas

import android.app.Application
import unnamed.AdvertBuilder
import unnamed.LoadAreasAction
import unnamed.PlaceAdvertAreaDao
import unnamed.RoomWantedAreas
import unnamed.SettingsInput
import unnamed.gkc
import unnamed.kh9
import unnamed.t80

class RoomWantedAreasViewModel(
    app: Application,
    savedStateHandle: kh9,
    placeAdvertAreaDao: PlaceAdvertAreaDao,
    builder: AdvertBuilder
) : t80(app) {
    /**
     * The areas model is built once and bound to this view model's scope.
     */
    val areas: RoomWantedAreas =
        RoomWantedAreas(gkc.Y(this), savedStateHandle, placeAdvertAreaDao, builder)

    /**
     * Settings may be null; a fresh load action is run on every call.
     */
    fun loadAreas(settings: SettingsInput?) {
        areas.runAction(LoadAreasAction(settings, areas))
    }
}
