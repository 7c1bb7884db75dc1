/*
 * Holds one LiveEvent of untyped values that holders of this view model can post to or observe.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.LiveEvent

class MyAdvertsListSharedViewModel(app: Application) : AndroidViewModel(app) {

	val events = LiveEvent<Any?>()
}
