/*
 * Wraps a StatusOption as an AreaEvent whose equality, hash code and text form depend only on that
 * option, so items holding equal options compare equal.
 */
package unnamed

class AdvertOptionItem(val option: StatusOption) : AreaEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertOptionItem) return false

        if (option != other.option) return false

        return true
    }

    override fun hashCode(): Int {
        return option.hashCode()
    }

    override fun toString(): String {
        return "AdvertOption(option=$option)"
    }

}
