package unnamed

/** The genders of the people searching, as counts. */
typealias GenderSelection = Gender

/** Some of the people searching gave another gender. */
val Gender.isOther: Boolean get() = hasNonBinary

fun Gender.Companion.forSeekers(females: Int, males: Int, other: Int): Gender = of(females, males, other)

/** The gender picker's starting selection: the user's own gender. */
fun GenderSelection(current: Gender?): Gender? = current
