package unnamed

/** The registration form asks for a state and a city only in the United States. */
fun RegionUtils.isPickerRequired(): Boolean = current().getCountryCode() == "us"
