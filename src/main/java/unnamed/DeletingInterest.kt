/*
 * Interest action carrying the navigation edge being deleted. It is compared and hashed by that
 * edge alone, so actions for equal edges are equal.
 */
package unnamed

class DeletingInterest(
    val interest: NavigationEdge
) : InterestAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeletingInterest) {
            return false
        }
        if (interest != other.interest) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return interest.hashCode()
    }

    override fun toString(): String {
        return "Deleting(interest=$interest)"
    }
}
