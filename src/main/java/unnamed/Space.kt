/*
 * A ContentItem whose identity is an id generated once per instance. Two Space objects are equal
 * only if their ids match.
 */
package unnamed

class Space : ContentItem {
    val id: String = DateFormatter.generateId()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Space) return false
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
