/*
 * Wraps an advert id string as an area event whose equality and hash code come only from the id,
 * so instances with equal ids match in sets and maps.
 */
package unnamed

class AdvertId2(
    val id: String,
) : AreaEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AdvertId2) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = StringUtils2.appendAndClose(StringBuilder("Advert(id="), id, ")")
}
