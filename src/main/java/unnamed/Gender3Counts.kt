package unnamed

/** The gender counts a labelled gender stands for; an unspecified one has no counts. */
fun Gender3.toGender(): Gender = when (this) {
    Gender3.UNSPECIFIED -> Gender.of(0, 0, 0)
    Gender3.FEMALE -> Gender.FEMALE
    Gender3.MALE -> Gender.MALE
    Gender3.OTHER -> Gender.OTHER
    Gender3.TWO_FEMALES -> Gender.TWO_FEMALES
    Gender3.TWO_MALES -> Gender.TWO_MALES
    Gender3.FEMALE_AND_MALE -> Gender.FEMALE_AND_MALE
}
