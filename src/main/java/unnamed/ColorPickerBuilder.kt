package unnamed

/** The label editor's colour rows are built by the colour picker kind of AdvertFormViewModel (its constructor taking the app alone). */
typealias ColorPickerBuilder = AdvertFormViewModel
