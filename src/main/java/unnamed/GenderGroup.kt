package unnamed

/** Who a wanted advert is for: one person of a gender, or a group, and whether its label puts the occupation first. */
enum class GenderGroup(
    val isMixed: Boolean = false,
    val isFemales: Boolean = false,
    val isMales: Boolean = false,
    val isOther: Boolean = false,
    val occupationFirst: Boolean = false
) {
    FEMALE,
    MALE,
    FEMALES(isFemales = true),
    MALES(isMales = true),
    MIXED(isMixed = true),
    OTHER(isOther = true)
}
