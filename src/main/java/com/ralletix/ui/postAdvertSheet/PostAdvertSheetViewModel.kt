package com.ralletix.ui.postAdvertSheet

import android.app.Application
import unnamed.PostAdvertSheet
import unnamed.PostAdvertSheetBuilder
import unnamed.gkc
import unnamed.kh9
import unnamed.t80

class PostAdvertSheetViewModel(
    savedStateHandle: kh9,
    builder: PostAdvertSheetBuilder,
    app: Application
) : t80(app) {
    /**
     * The sheet is tied to this view model's scope and restores its state through the saved state
     * handle.
     */
    val sheet = PostAdvertSheet(gkc.Y(this), savedStateHandle, builder)
}
