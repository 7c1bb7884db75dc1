package com.ralletix.viewmodel

import android.app.Application
import unnamed.Countries
import unnamed.CountryManager
import unnamed.InterestsBuilder
import unnamed.gkc
import unnamed.t80

class CountriesViewModel(
    app: Application,
    builder: InterestsBuilder,
    countryManager: CountryManager
) : t80(app) {
    /**
     * No saved state handle is passed here, so the countries model keeps no restorable state
     * through one.
     */
    val countries = Countries(gkc.Y(this), builder, countryManager)
}
