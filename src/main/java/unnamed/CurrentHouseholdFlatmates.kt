package unnamed

import com.ralletix.model.business.advert.offered.CurrentHousehold

/** The current flatmates by gender; those counted but neither female nor male are other. */
val CurrentHousehold.flatmates: Gender
    get() = Gender(femalesCount, malesCount, maxOf(0, peopleCount - femalesCount - malesCount))

val CurrentHousehold.ageRange: AgeRange<Int?, Int?>
    get() = AgeRange(minAge, maxAge)

/** Students and professionals together read as both; null when the household gave neither. */
val CurrentHousehold.occupation: Occupation?
    get() = when {
        students && professionals -> com.ralletix.model.business.Occupation.StudentsAndProfessionals
        professionals -> com.ralletix.model.business.Occupation.Professional
        students -> com.ralletix.model.business.Occupation.Student
        else -> null
    }

/** Only a head count is known when no flatmate is counted as female or male. */
val Gender.showCountOnly: Boolean
    get() = females == 0 && males == 0

fun Gender.otherCount(): Int = other

/** How many people the counts add up to. */
val Gender.peopleCount: Int
    get() = total
