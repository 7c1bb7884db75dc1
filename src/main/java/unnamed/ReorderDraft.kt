/*
 * Serializable value pairing a source file path with a list of photos that may hold nulls.
 * toFilePath is never assigned and stays null, so in practice equality and hashing depend only on
 * the path and the photo list.
 */
package unnamed

import java.io.Serializable

class ReorderDraft(
    val fromFilePath: String,
    val photos: List<UploadPhoto?>,
) : Serializable {
    val toFilePath: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ReorderDraft) {
            return false
        } else if (this.fromFilePath != other.fromFilePath) {
            return false
        } else if (this.photos != other.photos) {
            return false
        } else {
            return this.toFilePath == other.toFilePath
        }
    }

    public override fun hashCode(): Int {
        // The null toFilePath contributes 0, so the hash is (fromFilePath hash * 31 + photos hash)
        // * 31.
        return (this.fromFilePath.hashCode() * 31 + this.photos.hashCode()) * 31 + (if ((this.toFilePath == null)
        ) 0 else this.toFilePath.hashCode())
    }

    public override fun toString(): String {
        return "ReorderDraft(fromFilePath=" + this.fromFilePath + ", photos=" + this.photos + ", toFilePath=" + this.toFilePath + ")"
    }
}
