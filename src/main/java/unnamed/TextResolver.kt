package unnamed

/** Resolves a text from two optional parts; null when none applies. */
interface TextResolver {
    fun resolve(first: String?, second: String?): String?
}
