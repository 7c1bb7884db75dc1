package unnamed

/** [text] with every run of white space turned into one space. */
fun AppUtils.collapseWhitespace(text: String): String = text.replace(Regex("\\s+"), " ")
