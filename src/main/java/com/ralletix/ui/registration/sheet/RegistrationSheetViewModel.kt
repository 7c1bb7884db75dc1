package com.ralletix.ui.registration.sheet

import android.app.Application
import unnamed.PostAdvertBuilder
import unnamed.RegistrationSheet
import unnamed.gkc
import unnamed.kh9
import unnamed.t80

class RegistrationSheetViewModel(
    savedStateHandle: kh9,
    builder: PostAdvertBuilder,
    app: Application
) : t80(app) {
    /**
     * The sheet lives in this view model's scope and reads its saved state through the handle.
     */
    val sheet = RegistrationSheet(gkc.Y(this), savedStateHandle, builder)
}
