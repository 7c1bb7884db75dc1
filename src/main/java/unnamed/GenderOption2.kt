package unnamed

/** A gender choice of the gender sheet, with its label and an optional description. */
data class GenderOption2(val gender: Gender, val label: String, val description: String?)
