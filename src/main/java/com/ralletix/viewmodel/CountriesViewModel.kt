/*
 * Exposes one Countries, an import alias of SheetHandler, built from an InterestsBuilder and a
 * CountryManager; unlike the other view models here it gets no SavedStateHandle.
 */
package com.ralletix.viewmodel

import android.app.Application
import unnamed.SheetHandler as Countries
import unnamed.CountryManager
import unnamed.AdvertFormFields as InterestsBuilder
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel

class CountriesViewModel(
    app: Application,
    builder: InterestsBuilder,
    countryManager: CountryManager
) : AndroidViewModel(app) {
    val countries = Countries(this.viewModelScope, builder, countryManager)
}
