/*
 * Value holder for drawing inputs with equality, hashing and text output over all four fields. The
 * density, layout direction and canvas are lateinit, so each must be assigned before equals,
 * hashCode or toString is called, or Kotlin throws UninitializedPropertyAccessException.
 */
package unnamed

import androidx.compose.ui.unit.Density

class DrawParams {
    lateinit var density: Density
    lateinit var layoutDirection: LayoutDirectionKind
    lateinit var canvas: DrawCommands
    /**
     * Packed size value; it is compared through Size3.areEqual and printed through Size3.format
     * instead of being used as a plain number.
     */
    var size: Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawParams) return false
        val that = other
        if (density != that.density) return false
        if (layoutDirection != that.layoutDirection) return false
        if (canvas != that.canvas) return false
        if (!Size3.areEqual(size, that.size)) return false
        return true
    }

    override fun hashCode(): Int {
        val hash0 = density.hashCode() * 31
        // The usual 31-multiplier chain, giving ((density*31 + direction)*31 + canvas)*31 +
        // size.hashCode(). For example, hashes of 1, 2 and 3 with a size hash of 4 give 1058.
        val hash1 = (layoutDirection.hashCode() + hash0) * 31
        val hash2 = (canvas.hashCode() + hash1) * 31
        val packedSize = size
        val sizeFlags = Size3.flags
        return packedSize.hashCode() + hash2
    }

    override fun toString(): String {
        return "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas + ", size=" + Size3.format(size) + ")"
    }
}
