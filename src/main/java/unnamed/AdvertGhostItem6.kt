package unnamed

/** The text input row of a sheet's list. */
data class AdvertGhostItem6(val input: InputField2) : HeaderBase(ButtonStyles.TEXT_INPUT)
