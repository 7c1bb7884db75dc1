/*
 * A save action that carries an optional interests string, and equality compares only that string.
 */
package unnamed

class Save(
    val interests: String?
) : SaveAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || other !is Save) return false

        if (interests != other.interests) return false

        return true
    }

    override fun hashCode(): Int {
        // A null interests value hashes to 0.
        return interests?.hashCode() ?: 0
    }

    override fun toString(): String {
        // String concatenation prints a null value as "null".
        return "Save(interests="+interests+")"
    }
}
