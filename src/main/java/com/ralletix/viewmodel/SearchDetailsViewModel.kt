/*
 * Creates and exposes the SearchDetailsRepository, giving it viewModelScope, saved state, a
 * builder, the search list repository, session manager, search utilities and a
 * parameters-to-filters adapter.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.filters.ParametersToFiltersAdapter
import unnamed.SearchDetailsBuilder
import unnamed.SearchDetailsRepository
import unnamed.SearchListRepository
import unnamed.SearchUtils
import unnamed.SessionManager

class SearchDetailsViewModel(
	app: Application,
	savedStateHandle: SavedStateHandle,
	builder: SearchDetailsBuilder,
	searchListRepository: SearchListRepository,
	searchUtils: SearchUtils,
	sessionManager: SessionManager,
	parametersToFiltersAdapter: ParametersToFiltersAdapter
) : AndroidViewModel(app) {

	/**
	 * sessionManager is passed before searchUtils, the reverse of this view model's parameter
	 * order, so keep that order when editing the call.
	 */
	val repository =
		SearchDetailsRepository(
			viewModelScope,
			savedStateHandle,
			builder,
			searchListRepository,
			sessionManager,
			searchUtils,
			parametersToFiltersAdapter
		)
}
