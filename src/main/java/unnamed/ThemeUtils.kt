package unnamed

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/** Colour changes for the dark theme. */
object ThemeUtils {
    /** [color] as shown on a dark background: its lightness raised so it stays readable, alpha kept. */
    @JvmStatic
    fun toNightColor(color: Int): Int {
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(color, hsl)
        hsl[2] = 1f - hsl[2] * 0.5f
        return ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsl), Color.alpha(color))
    }
}
