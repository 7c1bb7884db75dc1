package unnamed.requestparams

import unnamed.FieldType
import unnamed.NoGenderPreference
import unnamed.PreferencesSelection

// In its own package so that only the request mapper, which imports it, reads the picked gender
// under this name.

/** The flatmate gender picked; nothing picked means no preference. */
val PreferencesSelection.gender: FieldType
    get() = selected as? FieldType ?: NoGenderPreference
