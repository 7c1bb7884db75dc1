/*
 * Owns a ProfilePhotoManager and offers two entry points that differ only in task and result
 * handler. uploadPhoto launches an UploadPhotoTask reported to onPhotoUploaded, and updatePhoto
 * launches an UpdatePhotoTask reported to onPhotoUpdated. Both pass the file URI as a string and
 * null as the third task argument.
 */
package com.ralletix.viewmodel

import android.app.Application

import unnamed.AccountDao
import androidx.lifecycle.AndroidViewModel
import unnamed.PictureDao
import unnamed.ProfilePhotoActions
import unnamed.ProfilePhotoManager
import unnamed.SessionManager
import unnamed.UpdatePhotoTask
import unnamed.UploadPhotoTask
import unnamed.launch
import unnamed.ViewModelScopes

class ProfilePhotoViewModel(
    app: Application,
    sessionManager: SessionManager,
    accountDao: AccountDao,
    pictureDao: PictureDao,
) : AndroidViewModel(app) {

    val profilePhotoManager: ProfilePhotoManager = ProfilePhotoManager(
        ViewModelScopes.scopeOf(this),
        sessionManager,
        accountDao,
        pictureDao,
    )

    fun uploadPhoto(fileUri: String) {
        profilePhotoManager.launch(
            network = UploadPhotoTask(profilePhotoManager, fileUri, null),
            onResult = ProfilePhotoActions.onPhotoUploaded,
        )
    }

    fun updatePhoto(fileUri: String) {
        profilePhotoManager.launch(
            network = UpdatePhotoTask(profilePhotoManager, fileUri, null),
            onResult = ProfilePhotoActions.onPhotoUpdated,
        )
    }

    /**
     * Returns the same manager instance as profilePhotoManager under another name.
     */
    val stateHolder: ProfilePhotoManager
        get() = profilePhotoManager
}
