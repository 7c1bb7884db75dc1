package com.ralletix.ui.advert.options

import android.app.Application
import unnamed.AdvertDetailsBuilder
import unnamed.AdvertDetailsOptionsHandler
import unnamed.ConnectivityChecker
import unnamed.DraftAdvertDao
import unnamed.SingleAdvertDao
import unnamed.gkc
import unnamed.kh9
import unnamed.t80

/**
 * Builds its handler from the injected collaborators so the view model only owns and exposes it.
 */
class AdvertDetailsOptionsViewModel (
    savedStateHandle: kh9,
    builder: AdvertDetailsBuilder,
    singleAdvertDao: SingleAdvertDao,
    connectivityChecker: ConnectivityChecker,
    draftAdvertDao: DraftAdvertDao,
    app: Application
) : t80(app) {

    /**
     * gkc.Y(this) is taken from this view model, so the handler's work is bound to it.
     */
    val detailsOptions = AdvertDetailsOptionsHandler(
        gkc.Y(this),
        savedStateHandle,
        builder,
        singleAdvertDao,
        connectivityChecker,
        draftAdvertDao
    )
}
