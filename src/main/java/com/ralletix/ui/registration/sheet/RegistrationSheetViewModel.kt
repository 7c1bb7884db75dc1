/*
 * Holds one RegistrationSheet for the screen, built from saved state and a PostAdvertBuilder and
 * bound to viewModelScope, so its work stops when the view model is cleared.
 */
package com.ralletix.ui.registration.sheet

import android.app.Application
import unnamed.PostAdvertBuilder
import unnamed.RegistrationSheet
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class RegistrationSheetViewModel(
    savedStateHandle: SavedStateHandle,
    builder: PostAdvertBuilder,
    app: Application
) : AndroidViewModel(app) {
    val sheet = RegistrationSheet(viewModelScope, savedStateHandle, builder)
}
