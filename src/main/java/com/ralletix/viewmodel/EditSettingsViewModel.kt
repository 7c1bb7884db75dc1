/*
 * Builds an EditSettingsRepository from the injected DAOs, session manager and profile adapter,
 * and routes settings saves through it as actions.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import unnamed.AccountDao
import unnamed.EditSettingsBuilder
import unnamed.EditSettingsRepository
import unnamed.ProfileApiAdapter
import unnamed.SaveSettingsAction
import unnamed.SessionManager
import unnamed.SettingsInput
import unnamed.UserDao
import unnamed.UserPrefsDao

class EditSettingsViewModel(
	app: Application,
	savedStateHandle: SavedStateHandle,
	builder: EditSettingsBuilder,
	userDao: UserDao,
	userPrefsDao: UserPrefsDao,
	accountDao: AccountDao,
	sessionManager: SessionManager,
	profileApiAdapter: ProfileApiAdapter
) : AndroidViewModel(app) {

	/**
	 * Bound to viewModelScope, so coroutines the repository starts there are cancelled when this
	 * view model is cleared.
	 */
	val repository = EditSettingsRepository(
		viewModelScope,
		savedStateHandle,
		builder,
		userDao,
		userPrefsDao,
		accountDao,
		sessionManager,
		profileApiAdapter
	)

	/**
	 * The changes are wrapped in a SaveSettingsAction that also gets the repository and a null
	 * third argument, then run by that repository.
	 */
	fun saveSettings(changes: SettingsInput) {
		repository.execute(SaveSettingsAction(changes, repository, null))
	}
}
