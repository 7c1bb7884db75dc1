package unnamed

import java.io.Serializable

/**
 * The preference options the step lists ([details]), the gender picked ([selected]) and the
 * miscellaneous toggles.
 */
data class PreferencesSelection(
    val details: Any?,
    val selected: Any?,
    val couplesWelcome: Boolean = false,
    val lgbtqPreferred: Boolean = false,
    val petsConsidered: Boolean = false,
    val smokingAllowed: Boolean = false,
    val vegetariansPreferred: Boolean = false,
    val referencesRequired: Boolean = false,
) : Serializable
