/*
 * Image result pairing an optional drawable and its request with a non-null throwable, with value
 * equality over all three.
 */
package unnamed

import android.graphics.drawable.Drawable

/** Image result that carries a [throwable]. */
internal class ImageResult2(
    override val drawable: Drawable?,
    override val result: ImageRequest,
    val throwable: Throwable
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageResult2 &&
                drawable == other.drawable &&
                result == other.result &&
                throwable == other.throwable
    }

    override fun hashCode(): Int {
        // A null drawable hashes as 0, and the 31-multiplier chain covers the same three fields
        // that equals compares.
        var hash = drawable?.hashCode() ?: 0
        hash = 31 * hash + result.hashCode()
        hash = 31 * hash + throwable.hashCode()
        return hash
    }
}
