package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.BiometricsHelper
import androidx.lifecycle.SavedStateHandle
import unnamed.SessionManager
import unnamed.SettingsBuilder
import unnamed.SettingsDao
import unnamed.SettingsHelper
import unnamed.UserPrefsDao
import unnamed.UserInterestsWorker
import unnamed.ViewModelScopes

public final class SettingsViewModel(app: Application, savedStateHandle: SavedStateHandle, sessionManager: SessionManager, builder: SettingsBuilder, biometricsHelper: BiometricsHelper, settingsDao: SettingsDao, userPrefsDao: UserPrefsDao, userInterestsWorker: UserInterestsWorker) : AndroidViewModel(app) {

	/**
	 * All settings state and logic live in the helper; its scope comes from this view model, so
	 * background work ends once the view model is cleared.
	 */
	val settingsHelper: SettingsHelper = SettingsHelper(ViewModelScopes.scopeOf(this), savedStateHandle, sessionManager, builder, biometricsHelper, settingsDao, userPrefsDao, userInterestsWorker)

	/** The settings list, rebuilt by the handler whenever the session, settings, preferences or interests change. */
	val stateLiveData: androidx.lifecycle.LiveData<Any?> get() = settingsHelper.resultLiveData

	/** The handler's draft; null until the handler has one. */
	val state: Any? get() = settingsHelper.payload

	fun render() = settingsHelper.authenticationHandler()
}
