package unnamed

/** A person's or a group's gender as the profile and occupation labels name it. */
enum class Gender3 {
    UNSPECIFIED,
    FEMALE,
    MALE,
    OTHER,
    TWO_FEMALES,
    TWO_MALES,
    FEMALE_AND_MALE,
}
