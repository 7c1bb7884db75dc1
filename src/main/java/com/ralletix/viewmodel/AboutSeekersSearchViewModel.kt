package com.ralletix.viewmodel

import android.app.Application
import unnamed.AboutSeekersSearch
import unnamed.AboutSeekersSearchBuilder
import unnamed.DraftAdvertStateDao
import unnamed.gkc
import unnamed.kh9
import unnamed.t80

class AboutSeekersSearchViewModel(
    savedStateHandle: kh9,
    builder: AboutSeekersSearchBuilder,
    draftAdvertStateDao: DraftAdvertStateDao,
    app: Application
) : t80(app) {
    /**
     * The search model shares the draft advert state with the other advert steps and runs in this
     * view model's scope.
     */
    val search = AboutSeekersSearch(gkc.Y(this), savedStateHandle, builder, draftAdvertStateDao)
}
