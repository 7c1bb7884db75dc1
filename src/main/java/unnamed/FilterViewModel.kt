package unnamed

/** The home and my-adverts screens' saved-searches view model is the observable one the activity shares. */
internal typealias FilterViewModel = ObservableViewModel
