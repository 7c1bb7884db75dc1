/*
 * Creates and exposes the ExistingFlatmatesRepository, passing it saved state, the advert form
 * mapper, the options builder, the interests worker and the draft advert state DAO.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import unnamed.DraftAdvertStateDao
import unnamed.ExistingFlatmatesRepository
import unnamed.AdvertFormMapper
import unnamed.FlatmatesOptionsBuilder
import unnamed.UserInterestsWorker

class ExistingFlatmatesViewModel(
	savedStateHandle: SavedStateHandle,
	builder: AdvertFormMapper,
	optionsBuilder: FlatmatesOptionsBuilder,
	app: Application,
	userInterestsWorker: UserInterestsWorker,
	draftAdvertStateDao: DraftAdvertStateDao
) : AndroidViewModel(app) {

	/**
	 * The AdvertFormMapper arrives under the name builder and fills that slot, ahead of
	 * optionsBuilder.
	 */
	val repository =
		ExistingFlatmatesRepository(
			viewModelScope,
			savedStateHandle,
			builder,
			optionsBuilder,
			userInterestsWorker,
			draftAdvertStateDao
		)
}
