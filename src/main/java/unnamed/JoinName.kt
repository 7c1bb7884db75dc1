package unnamed

/** A first and a last name as one, with a single space between the parts that are not blank. */
infix fun String?.joinName(other: String?): String =
    listOfNotNull(this, other).map { it.trim() }.filter { it.isNotEmpty() }.joinToString(" ")
