package unnamed

/** A product id of a counted pack: the prefix followed by the count, e.g. "extra_boost_x" and 2 give "extra_boost_x2". */
fun StringUtils.Companion.withCount(count: Int, prefix: String): String = prefix + count
