/*
 * Each instance gets an id from DateFormatter.newId() when created, and equality and hashing
 * compare only that id.
 */
package unnamed

class Space2 : AE {

    val id: String = DateFormatter.newId()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Space2) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Space(id=$id)"
    }
}
