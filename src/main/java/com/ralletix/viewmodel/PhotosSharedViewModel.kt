/*
 * Shared holder of one EventLiveData of photo events, with no logic of its own.
 */
package com.ralletix.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import unnamed.EventLiveData
import unnamed.PhotosEvent

class PhotosSharedViewModel(app: Application) : AndroidViewModel(app) {

    val photoEvents: EventLiveData<PhotosEvent> = EventLiveData()
}
