package com.ralletix.viewmodel

import android.app.Application
import unnamed.ConversationsOptions
import unnamed.ConversationsOptionsBuilder
import unnamed.gkc
import unnamed.kh9
import unnamed.t80

class ConversationsOptionsViewModel(
    app: Application,
    savedStateHandle: kh9,
    builder: ConversationsOptionsBuilder
) : t80(app) {
    /**
     * The options model lives in this view model's scope and restores its state through the
     * handle.
     */
    val options = ConversationsOptions(gkc.Y(this), savedStateHandle, builder)
}
