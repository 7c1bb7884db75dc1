/*
 * Holds a photo's id, file path, optional caption, sort position and local flag, and implements
 * Serializable. Equality compares all five fields, and hashCode combines the same fields with a
 * multiplier of 31, so equal objects hash alike.
 */
package unnamed

import java.io.Serializable

class PendingPhoto : Serializable {

    var id: String
    var filePath: String
    var caption: String?
    var sortOrder: Int
    var isLocal: Boolean

    /**
     * Caption defaults to null and isLocal to true.
     */
    constructor(sortOrder: Int, photoId: String, filePath: String) : this(sortOrder, photoId, filePath, null, true)

    constructor(sortOrder: Int, id: String, filePath: String, caption: String?, local: Boolean) {
        this.id = id
        this.filePath = filePath
        this.caption = caption
        this.sortOrder = sortOrder
        this.isLocal = local
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingPhoto) return false

        if (id != other.id) return false
        if (filePath != other.filePath) return false
        if (caption != other.caption) return false
        if (sortOrder != other.sortOrder) return false
        return isLocal == other.isLocal
    }

    /**
     * Every field is a var and feeds the hash, so changing one while the object sits in a
     * hash-based set or serves as a map key leaves it filed under the old hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + sortOrder
        result = 31 * result + isLocal.hashCode()
        return result
    }

    override fun toString(): String {
        return "PendingPhoto(id=$id, filePath=$filePath, caption=$caption, sortOrder=$sortOrder, isLocal=$isLocal)"
    }
}
