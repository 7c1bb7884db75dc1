/*
 * Creates and exposes the PostAdvertRepository, which gets saved state, the session manager,
 * picture, offered, wanted and draft DAOs, the interests worker, an ecommerce helper and a
 * builder. The repository is the single entry point screens use for advert posting.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import unnamed.DraftAdvertDao
import unnamed.DraftAdvertStateDao
import unnamed.EcommerceHelper
import unnamed.PictureDao
import unnamed.PostAdvertBuilder
import unnamed.PostAdvertOfferedDao
import unnamed.PostAdvertRepository
import unnamed.PostAdvertWantedDao
import unnamed.SessionManager
import unnamed.UserInterestsWorker

class PostAdvertViewModel(
	app: Application,
	savedStateHandle: SavedStateHandle,
	userInterestsWorker: UserInterestsWorker,
	sessionManager: SessionManager,
	pictureDao: PictureDao,
	ecommerceHelper: EcommerceHelper,
	postAdvertOfferedDao: PostAdvertOfferedDao,
	postAdvertWantedDao: PostAdvertWantedDao,
	draftAdvertStateDao: DraftAdvertStateDao,
	draftAdvertDao: DraftAdvertDao,
	builder: PostAdvertBuilder
) : AndroidViewModel(app) {

	/**
	 * Arguments go in the same order as this view model's parameters after the scope and saved
	 * state; the repository's coroutines in viewModelScope are cancelled once this view model is
	 * cleared.
	 */
	val repository =
		PostAdvertRepository(
			viewModelScope,
			savedStateHandle,
			userInterestsWorker,
			sessionManager,
			pictureDao,
			ecommerceHelper,
			postAdvertOfferedDao,
			postAdvertWantedDao,
			draftAdvertStateDao,
			draftAdvertDao,
			builder
		)
}
