package unnamed

/** A name trimmed, with inner white space collapsed to single spaces; null stays null. */
fun AppUtils.formatName(name: String?): String? = name?.let { collapseWhitespace(it.cleanName()) }
