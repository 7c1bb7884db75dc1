/*
 * Creates and exposes the NewFlatmatePreferencesRepository, giving it viewModelScope, saved state,
 * a preferences builder and the draft advert state DAO.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import unnamed.DraftAdvertStateDao
import unnamed.FlatmatePreferencesBuilder
import unnamed.NewFlatmatePreferencesRepository

class NewFlatmatePreferencesViewModel(
	savedStateHandle: SavedStateHandle,
	builder: FlatmatePreferencesBuilder,
	draftAdvertStateDao: DraftAdvertStateDao,
	app: Application
) : AndroidViewModel(app) {

	/**
	 * Created once per view model instance, so its saved-state-backed data outlives the screens
	 * that reuse this view model.
	 */
	val repository =
		NewFlatmatePreferencesRepository(
			viewModelScope,
			savedStateHandle,
			builder,
			draftAdvertStateDao
	   )
}
