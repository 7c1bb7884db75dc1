/*
 * Lets callers that cannot use the inline Compose Color class work with a colour packed into a
 * Long. Each helper rebuilds a Color from the bits, reads or changes it, and packs any result
 * back.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.colorspace.ColorSpace

/** A colour boxed with its packed value, as Compose's [Color] packs it. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        /**
         * toLong reinterprets the unsigned packed bits, so a value with the top bit set becomes
         * negative. The helpers' toULong turns it back into the same bits.
         */
        @JvmField val DEFAULT: Long = Color.Black.value.toLong()
        @JvmField val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

        /**
         * This is plain Long equality, so two colours match only when all their packed bits are
         * identical, colour space included.
         */
        @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b
        @JvmStatic fun sameValue(a: Long, b: Long): Boolean = a == b
        /**
         * The packed result records the target space, so areEqual against the input can fail even
         * when the visible colour is the same.
         */
        @JvmStatic fun convert(value: Long, space: ColorSpace): Long = Color(value.toULong()).convert(space).value.toLong()
        @JvmStatic fun red(value: Long): Float = Color(value.toULong()).red
        @JvmStatic fun green(value: Long): Float = Color(value.toULong()).green
        @JvmStatic fun blue(value: Long): Float = Color(value.toULong()).blue
        @JvmStatic fun luminance(value: Long): Float = Color(value.toULong()).luminance()
        @JvmStatic fun alpha(value: Long): Float = Color(value.toULong()).alpha
        @JvmStatic fun withAlpha(alpha: Float, value: Long): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()
    }
}
