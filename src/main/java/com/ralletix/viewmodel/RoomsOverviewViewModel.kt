/*
 * Creates and exposes the RoomsOverviewRepository, combining saved state, a builder, the
 * whole-property rent split validator and the draft advert state DAO.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import unnamed.DraftAdvertStateDao
import unnamed.RoomsOverviewBuilder
import unnamed.RoomsOverviewRepository
import unnamed.WholePropertyRentSplitValidator

class RoomsOverviewViewModel(
	savedStateHandle: SavedStateHandle,
	builder: RoomsOverviewBuilder,
	wholePropertyRentSplitValidator: WholePropertyRentSplitValidator,
	draftAdvertStateDao: DraftAdvertStateDao, app: Application
) : AndroidViewModel(app) {

	/**
	 * The validator goes to the repository, so rent-split checks run there, not in this view
	 * model.
	 */
	val repository =
		RoomsOverviewRepository(
			viewModelScope,
			savedStateHandle,
			builder,
			wholePropertyRentSplitValidator,
			draftAdvertStateDao
		)
}
