/*
 * Wraps a FeatureHighlight in a FeatureHighlighterRepository that runs in viewModelScope, and lets
 * a screen observe it through observeHighlight.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import unnamed.FeatureHighlight
import unnamed.FeatureHighlighterRepository
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner

class FeatureHighlighterViewModel(
	app: Application,
	val featureHighlight: FeatureHighlight
) : AndroidViewModel(app) {

	val highlighterRepository: FeatureHighlighterRepository =
		FeatureHighlighterRepository(
			viewModelScope,
			featureHighlight
		)

	/**
	 * Registration goes straight to the repository's observe, tied to the given lifecycle owner.
	 */
	fun observeHighlight(lifecycleOwner: LifecycleOwner, observer: Observer<Any?>) {
		highlighterRepository.observe(lifecycleOwner, observer)
	}
}
