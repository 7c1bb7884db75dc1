/*
 * Holds a drawable with its mirrored flag and scale type. Equality compares the drawable with
 * equals, the flag by value and the scale type by identity, and hashCode mixes all three.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableState(
    val drawable: Drawable,
    val mirrored: Boolean,
    val scaleType: ScaleType
) : NoOpTransformer() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableState) return false
        return drawable == other.drawable
                && mirrored == other.mirrored
                && scaleType === other.scaleType
    }

    override fun hashCode(): Int {
        return HashCodes.mixBoolean(drawable.hashCode() * 31, 31, mirrored) +
                scaleType.hashCode()
    }
}
