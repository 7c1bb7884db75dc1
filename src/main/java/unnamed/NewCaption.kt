/*
 * A ResultEvent carrying a file path and an optional caption, with equality, hashing and text
 * built from both fields.
 */
package unnamed

class NewCaption(val filePath: String, val caption: String?) : ResultEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewCaption) return false
        if (filePath != other.filePath) return false
        if (caption != other.caption) return false
        return true
    }

    override fun hashCode(): Int {
        var result = filePath.hashCode()
        // A null caption hashes as 0, which stays consistent with equals treating two null
        // captions as equal.
        result = 31 * result + (caption?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NewCaption(filePath=$filePath, caption=$caption)"
    }
}
