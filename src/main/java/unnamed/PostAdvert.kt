/*
 * Holds the draft type of an advert being posted, with equality, hash and text form based on that
 * type alone.
 */
package unnamed

class PostAdvert(
  val type: DraftType
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PostAdvert) {
            return false
        }
        if (type != other.type) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "PostAdvert(type=$type)"
    }
}
