package unnamed.requestparams

import unnamed.PreferencesSelection

// The flatmate preference toggles of an advert draft, under the names the request mapper reads.

val PreferencesSelection.couples: Boolean
    get() = couplesWelcome

val PreferencesSelection.pets: Boolean
    get() = petsConsidered

val PreferencesSelection.lgbtqFriendly: Boolean
    get() = lgbtqPreferred

val PreferencesSelection.smoking: Boolean
    get() = smokingAllowed

val PreferencesSelection.vegetarians: Boolean
    get() = vegetariansPreferred

val PreferencesSelection.referencesNeeded: Boolean
    get() = referencesRequired
