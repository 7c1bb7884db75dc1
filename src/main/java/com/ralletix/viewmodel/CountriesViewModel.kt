package com.ralletix.viewmodel

import android.app.Application
import unnamed.SheetHandler as Countries
import unnamed.CountryManager
import unnamed.AdvertFormFields as InterestsBuilder
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel as t80

class CountriesViewModel(
    app: Application,
    builder: InterestsBuilder,
    countryManager: CountryManager
) : t80(app) {
    /**
     * No saved state handle is passed here, so the countries model keeps no restorable state
     * through one.
     */
    val countries = Countries(this.viewModelScope, builder, countryManager)
}
