/*
 * Builds a ManageVideoRepository and lets a screen follow its state and events streams through two
 * lifecycle-aware observe methods.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import unnamed.VideoBuilder
import unnamed.ManageVideoRepository
import unnamed.VideoDao

class ManageVideoViewModel(
	app: Application,
	savedStateHandle: SavedStateHandle,
	builder: VideoBuilder,
	videoDao: VideoDao
) : AndroidViewModel(app) {

	/**
	 * This constructor takes the Application first and viewModelScope last, so argument order must
	 * follow it when changing the call.
	 */
	val repository =
		ManageVideoRepository(
			app,
			savedStateHandle,
			builder,
			videoDao,
			viewModelScope
		)

	/**
	 * Both methods only forward to the repository's state and events streams, registering the
	 * observer against the given owner.
	 */
	fun observeState(owner: LifecycleOwner, observer: Observer<Any?>) = repository.state.observe(owner, observer)

	fun observeEvents(owner: LifecycleOwner, observer: Observer<Any?>) = repository.events.observe(owner, observer)
}
