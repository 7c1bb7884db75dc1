package unnamed

/** The country switch sheet's view model, as the injector builds it (view model id 29). */
typealias SwitchCountryViewModel = com.ralletix.viewmodel.CountriesViewModel
