package unnamed

/** The interests as one line, comma separated. */
fun List<String>.format(): String = filter { it.isNotBlank() }.joinToString(", ")
