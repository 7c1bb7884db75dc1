/*
 * Combines two nullable values into one key whose hash treats enums by ordinal and null as zero.
 */
package unnamed

data class JoinedKey(val left: Any?, val right: Any?) {

    // Enum values hash by their ordinal
    override fun hashCode(): Int {
        val leftHash = if (left is Enum<*>) left.ordinal else (left?.hashCode() ?: 0)
        val rightHash = if (right is Enum<*>) right.ordinal else (right?.hashCode() ?: 0)
        // For example, left ordinal 1 and right ordinal 2 give 2 + 1 * 31 = 33.
        return rightHash + leftHash * 31
    }
}
