/*
 * Holds one BoostsSheetHelper for the boosts sheet, built from this view model's scope and saved
 * state together with the advert and account DAOs; because of the import aliases,
 * BoostsSheetHelper here is DraftViewModel and builder is an AdvertFormViewModel.
 */
package com.ralletix.ui.boosts.sheet

import android.app.Application
import unnamed.AccountDao
import unnamed.AdvertFormViewModel as BoostsSheetBuilder
import unnamed.DraftViewModel as BoostsSheetHelper
import unnamed.MyAdvertsDao
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class BoostsSheetViewModel(
    savedStateHandle: SavedStateHandle,
    builder: BoostsSheetBuilder,
    myAdvertsDao: MyAdvertsDao,
    accountDao: AccountDao,
    app: Application
) : AndroidViewModel(app) {

    /**
     * viewModelScope binds the helper's work to this view model.
     */
    val boostsSheetHelper = BoostsSheetHelper(
        viewModelScope,
        savedStateHandle,
        builder,
        myAdvertsDao,
        accountDao
    )
}
