/*
 * Holds a LiveEvent of untyped values for whoever holds this view model; observeDate hands an
 * observer and its lifecycle owner straight to that stream.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.LiveEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner

class DateSharedViewModel(app: Application) : AndroidViewModel(app) {

	val events = LiveEvent<Any?>()

	fun observeDate(lifecycleOwner: LifecycleOwner, observer: Observer<Any?>) {
		events.observe(lifecycleOwner, observer)
	}
}
