/*
 * Creates and exposes one AdvertPhotosManager. It passes the manager a scope taken from this view
 * model, along with the saved state, picture DAO, builder and remote config. Callers work with the
 * manager directly.
 */
package com.ralletix.viewmodel

import android.app.Application

import unnamed.AdvertPhotosBuilder
import unnamed.AdvertPhotosManager
import androidx.lifecycle.AndroidViewModel
import unnamed.PictureDao
import unnamed.RemoteConfigProvider
import unnamed.StateHandle
import unnamed.ViewModelScopes

class AdvertPhotosViewModel(
    savedStateHandle: StateHandle,
    pictureDao: PictureDao,
    builder: AdvertPhotosBuilder,
    remoteConfig: RemoteConfigProvider,
    app: Application,
) : AndroidViewModel(app) {

    val photoManager: AdvertPhotosManager = AdvertPhotosManager(
        ViewModelScopes.scopeOf(this),
        savedStateHandle,
        pictureDao,
        builder,
        remoteConfig,
    )
}
