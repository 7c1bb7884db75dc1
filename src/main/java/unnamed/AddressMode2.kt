package unnamed

/** The address sheet's own modes: the addresses found, the areas, typing the street in, or a failed lookup. */
sealed interface AddressMode2 : AddressMode

/** The address lookup failed; [message] says why. */
data class ErrorState11(val message: String?) : AddressMode2
