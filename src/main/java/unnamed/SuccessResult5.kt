/*
 * Success result that holds a label; its equality, hash and text form all depend on that label
 * alone.
 */
package unnamed

class SuccessResult5(
    val label: Label2,
) : Result3() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SuccessResult5) {
            return false
        }
        if (label != other.label) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return label.hashCode()
    }

    override fun toString(): String {
        return "Success(label=$label)"
    }
}
