package unnamed

/** The item inflater the settings view model (id 53) is given; built with its kind number. */
class CountryItemInflater2(val kind: Int)
