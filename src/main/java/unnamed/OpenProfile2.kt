package unnamed

/** Opens the profile form with [args]; the account screen's warning sends it. */
data class OpenProfile2(val args: ProfileArgs)
