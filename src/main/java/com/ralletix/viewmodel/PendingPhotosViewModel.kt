/*
 * Exposes a PendingPhotosManager built from a scope taken from this view model, the saved state,
 * the picture DAO and the builder. Callers work with the manager directly.
 */
package com.ralletix.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import unnamed.PendingPhotosBuilder
import unnamed.PendingPhotosManager
import unnamed.PictureDao
import unnamed.StateHandle
import unnamed.ViewModelScopes

class PendingPhotosViewModel(
    app: Application,
    savedStateHandle: StateHandle,
    pictureDao: PictureDao,
    builder: PendingPhotosBuilder,
) : AndroidViewModel(app) {

    val pendingPhotosManager: PendingPhotosManager = PendingPhotosManager(
        ViewModelScopes.scopeOf(this),
        savedStateHandle,
        pictureDao,
        builder,
    )
}
