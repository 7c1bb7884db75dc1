/*
 * Holds a ProfileState and a ProfileSaver, exposed as @JvmField fields so Java callers read them
 * directly without getters.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.ProfileSaver
import unnamed.ProfileState

class EditProfileActivityViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val profileState = ProfileState()
    @JvmField
    val profileSaver = ProfileSaver()
}
