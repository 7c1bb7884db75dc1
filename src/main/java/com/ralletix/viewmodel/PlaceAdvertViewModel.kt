/*
 * Keeps one PlaceAdvertState so the screen's state outlives configuration changes.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ralletix.model.business.PlaceAdvertState

class PlaceAdvertViewModel(app: Application): AndroidViewModel(app) {

    val placeAdvertState = PlaceAdvertState()

}
