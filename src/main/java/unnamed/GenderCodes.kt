package unnamed

/** The counts a gender code stands for ("F", "M", "FM", "FF", "MM", as drafts send them); null for any other code. */
fun Gender.Companion.fromCode(code: String?): Gender? = when (code?.uppercase()) {
    "F" -> FEMALE
    "M" -> MALE
    "FM", "MF" -> FEMALE_AND_MALE
    "FF" -> TWO_FEMALES
    "MM" -> TWO_MALES
    else -> null
}

fun Gender.Companion.fromCounts(males: Int, females: Int, others: Int): Gender = of(females, males, others)

/** The gender a search filter asks for: one of each gender the group has, nothing for no one. */
fun Gender.toFilterGender(): Gender = Gender.of(
    if (hasFemales) 1 else 0,
    if (hasMale) 1 else 0,
    if (hasNonBinary) 1 else 0
)
