/*
 * Carries a section id as a PhotoAction, equal to another PhotoSectionId exactly when the id
 * strings are equal.
 */
package unnamed

class PhotoSectionId(val id: String) : PhotoAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoSectionId) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "PhotoSection(id=$id)"
    }

}
