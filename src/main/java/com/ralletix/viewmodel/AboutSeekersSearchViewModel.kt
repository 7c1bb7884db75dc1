/*
 * Holds one AboutSeekersSearch, built from saved state, its builder and the draft advert state DAO
 * and bound to viewModelScope, so its work ends when the view model is cleared.
 */
package com.ralletix.viewmodel

import android.app.Application
import unnamed.AboutSeekersSearch
import unnamed.AboutSeekersSearchBuilder
import unnamed.DraftAdvertStateDao
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class AboutSeekersSearchViewModel(
    savedStateHandle: SavedStateHandle,
    builder: AboutSeekersSearchBuilder,
    draftAdvertStateDao: DraftAdvertStateDao,
    app: Application
) : AndroidViewModel(app) {
    val search = AboutSeekersSearch(this.viewModelScope, savedStateHandle, builder, draftAdvertStateDao)
}
