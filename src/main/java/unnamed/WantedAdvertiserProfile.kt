package unnamed

import com.ralletix.model.business.advert.wanted.WantedAdvertiser

/** The seekers' occupation from its code: "S" students, "P" professionals, "M" both, else other. */
val WantedAdvertiser.occupation: Occupation
    get() = when (profession) {
        "S" -> com.ralletix.model.business.Occupation.Student
        "P" -> com.ralletix.model.business.Occupation.Professional
        "M" -> com.ralletix.model.business.Occupation.StudentsAndProfessionals
        else -> com.ralletix.model.business.Occupation.Other
    }

/** The seekers' ages; an age that is not a number is left open. */
val WantedAdvertiser.ageRange: AgeRange<Int?, Int?>
    get() = AgeRange(minAge.toIntOrNull(), maxAge.toIntOrNull())

/** The seekers by gender: their counts when given, else the single seeker's "M" or "F". */
val WantedAdvertiser.genders: Gender
    get() = when {
        malesCount + femalesCount > 0 -> Gender(femalesCount, malesCount, 0)
        gender == "M" -> Gender.MALE
        gender == "F" -> Gender.FEMALE
        else -> Gender(0, 0, 0)
    }
