package unnamed

/** The wanted advert's household and preference labels: the offered advert's LabelFormatter. */
typealias LabelFormatter2 = LabelFormatter

fun LabelFormatter.genderIcon(genders: GenderMix): Int = LabelFormatter.genderIcon(genders.toGender())

fun LabelFormatter.householdGendersText(gender: Gender): String = householdLabel(gender)

fun LabelFormatter.occupationText(occupation: com.ralletix.model.business.Occupation, genders: GenderMix) =
    occupationLabel(occupation, genders.toGender())

/** One seeker of the wanted gender ("M" male, "F" female), else one of each for no preference. */
fun GenderMix.toGender(): Gender = when {
    includesMales -> Gender.MALE
    includesFemales -> Gender.FEMALE
    else -> Gender.FEMALE_AND_MALE
}
