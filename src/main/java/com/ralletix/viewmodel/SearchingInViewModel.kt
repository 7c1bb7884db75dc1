/*
 * Wraps a searching-in state holder in an Android view model so the holder lives exactly as long
 * as the view model instance.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel
import unnamed.DraftAdvertStateDao
import androidx.lifecycle.SavedStateHandle
import unnamed.SearchingInBuilder
import unnamed.SearchingInStateHolder

internal class SearchingInViewModel(
    savedStateHandle: SavedStateHandle,
    builder: SearchingInBuilder,
    draftAdvertStateDao: DraftAdvertStateDao,
    app: Application
) : AndroidViewModel(app) {
    /**
     * Built once at construction from the constructor arguments; anything the holder launches in
     * viewModelScope is cancelled when the view model is cleared.
     */
    val searchingInStateHolder =
        SearchingInStateHolder(viewModelScope, savedStateHandle, builder, draftAdvertStateDao)
}
