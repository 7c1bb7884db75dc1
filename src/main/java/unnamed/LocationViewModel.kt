package unnamed

/** The activity's location view model, under the name the filter screens import. */
typealias LocationViewModel = com.ralletix.viewmodel.LocationViewModel
