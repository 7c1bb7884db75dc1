/*
 * Holds one PostAdvertSheet2 built from saved state and its builder, and binds it to
 * viewModelScope so its work stops when the view model is cleared.
 */
package com.ralletix.ui.postAdvertSheet

import android.app.Application
import unnamed.PostAdvertSheet2
import unnamed.PostAdvertSheetBuilder
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class PostAdvertSheetViewModel(
    savedStateHandle: SavedStateHandle,
    builder: PostAdvertSheetBuilder,
    app: Application
) : AndroidViewModel(app) {
    val sheet = PostAdvertSheet2(viewModelScope, savedStateHandle, builder)
}
