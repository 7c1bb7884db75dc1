/*
 * Finds where the first of several delimiters occurs at or after a start index and returns that
 * index with the delimiter's length. It can be passed anywhere a two-argument function is
 * expected.
 */
package unnamed

internal class DelimiterFinder(val delimiters: List<String>, val ignoreCase: Boolean) : Function2<CharSequence, Int, Pair<Int, Int>?> {
    override fun invoke(text: CharSequence, startIndex: Int): Pair<Int, Int>? = findDelimiterRange(text, startIndex)

    fun findDelimiterRange(text: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val delimiterRange: Pair<Int, String>?

        if (!ignoreCase && delimiters.size == 1) {
            val delimiter = delimiters.single()
            val index = text.indexOf(delimiter, startIndex, ignoreCase = false)
            delimiterRange = if (index < 0) null else index to delimiter
        }
        else {
            // A negative start is clamped to 0. The range includes text.length, so an empty
            // delimiter can match at the very end.
            val range = if (startIndex < 0) 0 .. text.length else startIndex..text.length
            val matchedIndex = if (text is String) {
                // At each index the first delimiter in list order that matches wins, even if a
                // longer one matches there too.
                range.asSequence().mapNotNull { index ->
                    delimiters.find { it.regionMatches(0, text, index, it.length, ignoreCase) }?.let { index to it }
                }.firstOrNull()
            } else {
                range.asSequence().mapNotNull { index ->
                    delimiters.find { it.regionMatches(0, text, index, it.length, ignoreCase) }?.let { index to it }
                }.firstOrNull()
            }
            delimiterRange = matchedIndex
        }

        // The matched string is reduced to its length for the caller.
        return delimiterRange?.let { it.first to it.second.length }
    }
}
