package com.ralletix.ui.boosts.sheet

import android.app.Application
import unnamed.AccountDao
import unnamed.BoostsSheetBuilder
import unnamed.BoostsSheetHelper
import unnamed.MyAdvertsDao
import unnamed.gkc
import unnamed.kh9
import unnamed.t80

/**
 * Builds BoostsSheetHelper from the injected data sources and exposes it to the screen.
 */
class BoostsSheetViewModel(
    savedStateHandle: kh9,
    builder: BoostsSheetBuilder,
    myAdvertsDao: MyAdvertsDao,
    accountDao: AccountDao,
    app: Application
) : t80(app) {

    /**
     * gkc.Y(this) binds the helper's work to this view model.
     */
    val boostsSheetHelper = BoostsSheetHelper(
        gkc.Y(this),
        savedStateHandle,
        builder,
        myAdvertsDao,
        accountDao
    )
}
