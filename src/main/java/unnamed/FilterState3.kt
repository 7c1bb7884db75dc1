package unnamed

import java.io.Serializable

/** What a wanted advert asks of the people it would share with: age, occupation, gender, smokers, pets. */
data class FilterState3(
    val ageRange: AgeRange<Int?, Int?>,
    val occupation: Occupation,
    val gender: Gender,
    val smokersAllowed: Boolean,
    val petsAllowed: Boolean,
    val sexualOrientation: String
) : Serializable
