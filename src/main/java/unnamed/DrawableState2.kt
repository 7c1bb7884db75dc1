/*
 * Pairs a drawable with a circular flag and compares both by value, so two states with equal
 * drawables and the same flag are equal and share a hash code.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

public class DrawableState2(
    drawable: BitmapDrawable,
    @JvmField public val isCircular: Boolean,
) {

    @JvmField
    public val drawable: Drawable = drawable

    override fun equals(other: Any?): Boolean {
        return this === other || (other is DrawableState2
            && drawable == other.drawable
            && isCircular == other.isCircular)
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + isCircular.hashCode()
        return result
    }
}
