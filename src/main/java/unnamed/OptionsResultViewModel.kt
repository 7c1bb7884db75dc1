package unnamed

/** The activity's options sheet results, under the name the alert settings screen uses. */
typealias OptionsResultViewModel = com.ralletix.viewmodel.OptionsBottomSheetViewModel
