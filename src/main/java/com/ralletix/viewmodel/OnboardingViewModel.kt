/*
 * Creates and exposes the OnboardingRepository, combining saved state, session, review and event
 * DAOs, a builder and the feature manager under viewModelScope.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralletix.model.data.dao.EventsDao
import unnamed.FeatureManager
import unnamed.OnboardingBuilder
import unnamed.OnboardingRepository
import unnamed.ReviewsDao
import unnamed.SessionManager

class OnboardingViewModel(
	savedStateHandle: SavedStateHandle,
	app: Application,
	builder: OnboardingBuilder,
	reviewsDao: ReviewsDao,
	sessionManager: SessionManager,
	eventsDao: EventsDao,
	featureManager: FeatureManager
) : AndroidViewModel(app) {

	/**
	 * The session manager is passed before the builder here, the reverse of this view model's own
	 * parameter order.
	 */
	val repository =
		OnboardingRepository(
			viewModelScope,
			savedStateHandle,
			sessionManager,
			builder,
			reviewsDao,
			eventsDao,
			featureManager
		)
}
