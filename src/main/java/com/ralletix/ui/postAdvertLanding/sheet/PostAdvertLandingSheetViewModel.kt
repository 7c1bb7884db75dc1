package com.ralletix.ui.postAdvertLanding.sheet

import android.app.Application
import unnamed.EmailUtils
import unnamed.PostAdvertLandingBuilder
import unnamed.PostAdvertLandingSheet
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class PostAdvertLandingSheetViewModel(
    savedStateHandle: SavedStateHandle,
    emailUtils: EmailUtils,
    builder: PostAdvertLandingBuilder,
    app: Application
) : AndroidViewModel(app) {
    /**
     * The landing sheet is created once per view model and bound to the scope from viewModelScope, so
     * its work lives only as long as this view model.
     */
    val landingSheet = PostAdvertLandingSheet(viewModelScope, savedStateHandle, emailUtils, builder)
}
