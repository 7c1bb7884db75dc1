/*
 * Parses a "type/subtype" string and scores how closely another MIME type matches it.
 */
package unnamed

internal class MimeType(mimeType: String): Comparable<MimeType> {
    val type: String
    val subtype: String

    init {
        // Trailing empty parts are dropped, as Java's String.split does
        val parts = mimeType.split(Regex("/")).dropLastWhile { it.isEmpty() }

        // The input needs text after a slash, because "text" or "text/" leaves one part and
        // parts[1] then throws.
        type = parts[0]
        subtype = parts[1]
    }

    override fun compareTo(other: MimeType): Int {
        // The score is type match 2 plus subtype match 1. For example, text/html against
        // text/plain scores 2.
        var score = 0

        if (type == other.type) {
            score += 2
        }

        if (subtype == other.subtype) {
            score += 1
        }

        return score
    }
}
