/*
 * Holds one ConversationsOptions built only from saved state and its builder, bound to
 * viewModelScope so its work stops when the view model is cleared.
 */
package com.ralletix.viewmodel

import android.app.Application
import unnamed.ConversationsOptions
import unnamed.ConversationsOptionsBuilder
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class ConversationsOptionsViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    builder: ConversationsOptionsBuilder
) : AndroidViewModel(app) {
    val options = ConversationsOptions(this.viewModelScope, savedStateHandle, builder)
}
