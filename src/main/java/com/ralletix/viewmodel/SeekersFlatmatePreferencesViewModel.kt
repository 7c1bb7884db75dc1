/*
 * Wraps a preferences state holder in an Android view model so the holder lives exactly as long as
 * the view model instance.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel
import unnamed.DraftAdvertStateDao
import unnamed.PreferencesBuilder
import unnamed.PreferencesStateHolder
import androidx.lifecycle.SavedStateHandle

internal class SeekersFlatmatePreferencesViewModel(
    savedStateHandle: SavedStateHandle,
    builder: PreferencesBuilder,
    draftAdvertStateDao: DraftAdvertStateDao,
    app: Application
) : AndroidViewModel(app) {
    /**
     * Built once at construction and tied to viewModelScope, so the holder's coroutine work ends
     * when the view model is cleared.
     */
    val preferencesStateHolder =
        PreferencesStateHolder(viewModelScope, savedStateHandle, builder, draftAdvertStateDao)
}
