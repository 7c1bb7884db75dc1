package unnamed

/** Compares codes the server and the app may write in different case, such as country codes. */
object StringMatcher {
    fun matches(first: String?, second: String?): Boolean = first.equals(second, ignoreCase = true)
}
