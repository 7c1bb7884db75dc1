package unnamed

import com.ralletix.model.business.Occupation
import com.ralletix.model.business.advert.wanted.CompatibleWith

val CompatibleWith.genders: GenderMix
    get() = GenderMix(gender)

val CompatibleWith.ageRange: AgeRange2
    get() = AgeRange2(minAge, maxAge)

/** The wanted occupation from its code: "S" students, "P" professionals, "M" both, else other. */
val CompatibleWith.occupation: Occupation
    get() = when (profession) {
        "S" -> Occupation.Student
        "P" -> Occupation.Professional
        "M" -> Occupation.StudentsAndProfessionals
        else -> Occupation.Other
    }
