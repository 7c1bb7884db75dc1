/*
 * Exposes a repository built from viewModelScope, saved state and an InterestsBuilder; its type is
 * SheetHandler, imported under the name FreeTextInterestsRepository.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import unnamed.SheetHandler as FreeTextInterestsRepository
import unnamed.InterestsBuilder

/**
 * [ViewModel] that provides access to a free text repository.
 */
class FreeTextInterestsViewModel(
	app: Application,
	savedStateHandle: SavedStateHandle,
	builder: InterestsBuilder
) : AndroidViewModel(app) {

	/**
	 * Coroutines it starts in viewModelScope are cancelled once this view model is cleared.
	 */
	val repository =
		FreeTextInterestsRepository(
			viewModelScope,
			savedStateHandle,
			builder
		)
}
