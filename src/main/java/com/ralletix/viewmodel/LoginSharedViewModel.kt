/*
 * Holds login events, status and credentials as three state objects that several login screens
 * share through one view model instance.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ralletix.model.business.LoginCredentials
import com.ralletix.model.business.LoginEventsState
import com.ralletix.model.business.LoginStatus
import com.ralletix.model.data.dao.CredentialsDao

class LoginSharedViewModel(app: Application, private val credentialsDao: CredentialsDao): AndroidViewModel(app) {

    /**
     * Created once, so every screen sharing this view model reads the same state.
     */
    val loginEventsState = LoginEventsState()

    val loginStatus = LoginStatus()
    val loginCredentials = LoginCredentials()

}
