package unnamed.requestparams

import com.ralletix.model.business.Occupation
import unnamed.FlatmatePreferences
import unnamed.MixedShare
import unnamed.OtherShare
import unnamed.PreferencesSelection
import unnamed.ProfessionalShare
import unnamed.ShareType
import unnamed.StudentShare

/** The household wanted, read from the occupation of the flatmate preferences the step lists; null when none is set. */
val PreferencesSelection.shareType: ShareType?
    get() = when ((details as? FlatmatePreferences)?.occupation) {
        Occupation.Student -> StudentShare
        Occupation.Professional -> ProfessionalShare
        Occupation.StudentsAndProfessionals -> MixedShare
        Occupation.Other -> OtherShare
        null -> null
    }
