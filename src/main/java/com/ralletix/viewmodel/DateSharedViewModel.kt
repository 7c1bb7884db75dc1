package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.LiveEvent
import unnamed.b57
import unnamed.e26

/**
 * Lives as long as its scope, so screens that share that scope can exchange date events through
 * one stream.
 */
class DateSharedViewModel(app: Application) : AndroidViewModel(app) {

	val events = LiveEvent()

	/**
	 * Observers registered here stop receiving events once the given lifecycle owner is destroyed.
	 */
	fun observeDate(lifecycleOwner: e26, observer: b57) {
		events.observe(lifecycleOwner, observer)
	}
}
