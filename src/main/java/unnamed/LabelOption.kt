/*
 * Wraps an optional Label2 as an AreaEvent, with equality, hashing and the text form all based on
 * that label alone.
 */
package unnamed

data class LabelOption(val label: Label2?) : AreaEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is LabelOption) {
            return false
        } else {
            val labelOption = other as LabelOption
            if (this.label != labelOption.label) {
                return false
            } else {
                return true
            }
        }
    }

    override fun hashCode(): Int {
        // A null label hashes to 0, and two options with null labels are equal.
        return this.label?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LabelOption(label=" + this.label + ")"
    }
}
