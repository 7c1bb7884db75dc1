/*
 * An area event carrying a DraftType that is compared and hashed by type alone; toString prints it
 * under the name PostAdvert.
 */
package unnamed

class PostAdvertType(val type: DraftType): AreaEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostAdvertType) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "PostAdvert(type=$type)"
    }

}
