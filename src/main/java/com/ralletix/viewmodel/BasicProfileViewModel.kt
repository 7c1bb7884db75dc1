/*
 * Keeps one BasicProfile bound to viewModelScope and saved state and routes profile changes to it:
 * onProfileChanged picks an action by the type of the settings value.
 */
package com.ralletix.viewmodel

import android.app.Application
import unnamed.AccountDao
import unnamed.BasicProfile
import unnamed.BasicProfileBuilder
import unnamed.ClearPictureAction
import unnamed.PictureDao
import unnamed.PictureUpdate
import unnamed.ProfileApiAdapter
import unnamed.ProfileChangedAction
import unnamed.SessionManager
import unnamed.SettingsInput
import unnamed.UserDao
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class BasicProfileViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    builder: BasicProfileBuilder,
    pictureDao: PictureDao,
    userDao: UserDao,
    accountDao: AccountDao,
    sessionManager: SessionManager,
    profileApiAdapter: ProfileApiAdapter
) : AndroidViewModel(app) {
    /**
     * Built once with the picture, user and account DAOs, the session manager and the profile API
     * adapter.
     */
    val profile =
        BasicProfile(
            this.viewModelScope,
            savedStateHandle,
            builder,
            pictureDao,
            userDao,
            accountDao,
            sessionManager,
            profileApiAdapter
        )

    fun onProfileChanged(settings: SettingsInput?) {
        // A null settings makes settings?.value null, which is not a PictureUpdate, so it falls to
        // the else branch and a ProfileChangedAction gets the null settings.
        when (settings?.value) {
            is PictureUpdate -> {
                // A picture update resets the profile before its action runs
                with(profile) {
                    resetProfile()
                    // ClearPictureAction receives only profile, so the PictureUpdate value itself
                    // is not forwarded.
                    runAction(ClearPictureAction(profile))
                }
            }
            else -> profile.runAction(ProfileChangedAction(settings, profile))
        }
    }
}
