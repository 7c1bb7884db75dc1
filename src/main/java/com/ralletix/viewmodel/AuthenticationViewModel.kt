/*
 * Builds one AuthenticationManager from a scope taken from this view model and eight
 * collaborators: session manager, credentials, settings, account and user DAOs, biometrics helper,
 * remote config and the alerts API adapter. It exposes the manager as authManager and adds no
 * logic of its own. Arguments are passed in constructor order.
 */
package com.ralletix.viewmodel

import android.app.Application

import com.ralletix.model.business.AlertsApiAdapter

import unnamed.AccountDao
import unnamed.AuthenticationManager
import androidx.lifecycle.AndroidViewModel
import unnamed.BiometricsHelper
import com.ralletix.model.data.dao.CredentialsDao
import unnamed.RemoteConfigProvider
import unnamed.SessionManager
import unnamed.SettingsDao
import unnamed.UserDao
import unnamed.ViewModelScopes

class AuthenticationViewModel(
    app: Application,
    sessionManager: SessionManager,
    credentialsDao: CredentialsDao,
    settingsDao: SettingsDao,
    biometricsHelper: BiometricsHelper,
    accountDao: AccountDao,
    userDao: UserDao,
    remoteConfig: RemoteConfigProvider,
    alertsApiAdapter: AlertsApiAdapter,
) : AndroidViewModel(app) {

    val authManager: AuthenticationManager = AuthenticationManager(
        ViewModelScopes.scopeOf(this),
        sessionManager,
        credentialsDao,
        settingsDao,
        biometricsHelper,
        accountDao,
        userDao,
        remoteConfig,
        alertsApiAdapter,
    )
}
