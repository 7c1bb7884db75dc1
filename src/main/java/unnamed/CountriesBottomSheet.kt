package unnamed

/** The countries sheet the home screen opens is the country switch sheet. */
typealias CountriesBottomSheet = SwitchCountryFragment
