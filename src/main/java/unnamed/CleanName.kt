package unnamed

/** A name with the white space around it removed; null stays null. */
fun AppUtils.cleanName(name: String?): String? = name?.cleanName()
