package unnamed

import java.io.Serializable

/**
 * What the advertiser asks of a new flatmate in the basic offered advert flow: the [gender] and
 * [occupation] wanted and the yes/no preferences.
 */
data class FlatmatePreferences3(
    val gender: Any?,
    val couples: Boolean,
    val lgbtqFriendly: Boolean,
    val occupation: Any?,
    val pets: Boolean,
    val smoking: Boolean,
    val vegetarians: Boolean,
    val references: Boolean,
) : Serializable

/** The same preferences in the shape the advert draft stores them. */
fun FlatmatePreferences3.toSelection(): PreferencesSelection = PreferencesSelection(
    details = occupation,
    selected = gender,
    couplesWelcome = couples,
    lgbtqPreferred = lgbtqFriendly,
    petsConsidered = pets,
    smokingAllowed = smoking,
    vegetariansPreferred = vegetarians,
    referencesRequired = references,
)

fun PreferencesSelection.toFlatmatePreferences(): FlatmatePreferences3 = FlatmatePreferences3(
    gender = selected,
    couples = couplesWelcome,
    lgbtqFriendly = lgbtqPreferred,
    occupation = details,
    pets = petsConsidered,
    smoking = smokingAllowed,
    vegetarians = vegetariansPreferred,
    references = referencesRequired,
)
