/*
 * Creates and exposes the PermissionsRepository, giving it viewModelScope, saved state, an
 * InterestsBuilder and the notifications permission helper.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import unnamed.InterestsBuilder
import unnamed.NotificationsPermission
import unnamed.PermissionsRepository

class PermissionsViewModel(
	app: Application,
	savedStateHandle: SavedStateHandle,
	builder: InterestsBuilder,
	notificationsPermission: NotificationsPermission
) : AndroidViewModel(app) {

	/**
	 * Coroutines it starts in viewModelScope are cancelled once this view model is cleared.
	 */
	val repository =
		PermissionsRepository(
			viewModelScope,
			savedStateHandle,
			builder,
			notificationsPermission
		)
}
