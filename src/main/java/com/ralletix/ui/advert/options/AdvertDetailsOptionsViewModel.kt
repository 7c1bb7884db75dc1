/*
 * Builds the state holder for an advert's detail options: the view model owns one
 * AdvertDetailsOptionsHandler, gives it its own viewModelScope and SavedStateHandle plus the data
 * and connectivity dependencies, and exposes it as a public field for the UI to call into.
 */
package com.ralletix.ui.advert.options

import android.app.Application
import unnamed.AdvertDetailsBuilder
import unnamed.AdvertDetailsOptionsHandler
import unnamed.ConnectivityChecker
import unnamed.DraftAdvertDao
import unnamed.SingleAdvertDao
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class AdvertDetailsOptionsViewModel (
    savedStateHandle: SavedStateHandle,
    builder: AdvertDetailsBuilder,
    singleAdvertDao: SingleAdvertDao,
    connectivityChecker: ConnectivityChecker,
    draftAdvertDao: DraftAdvertDao,
    app: Application
) : AndroidViewModel(app) {

    /**
     * viewModelScope is taken from this view model, so the handler's work is bound to it.
     */
    val detailsOptions = AdvertDetailsOptionsHandler(
        viewModelScope,
        savedStateHandle,
        builder,
        singleAdvertDao,
        connectivityChecker,
        draftAdvertDao
    )
}
