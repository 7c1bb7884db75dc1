/*
 * Reads colour ints from a theme attribute or from fixed colour resources. Every function needs a
 * Context whose theme or resources supply the value.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.ralletix.spareroomuk.R

/** Colours read from the theme or the app's palette. */
object ColorUtils {
    @ColorInt
    fun getThemeColor(context: Context, @AttrRes attr: Int, resolveRefs: Boolean = true): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, resolveRefs)
        // If the attribute ends at a resource whose type is not an inline colour, such as a colour
        // state list, the colour is loaded from that resource id. Otherwise the resolved data
        // already holds the ARGB int.
        return if (value.resourceId != 0 && value.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            ContextCompat.getColor(context, value.resourceId)
        } else {
            value.data
        }
    }

    @ColorInt
    fun getWhiteColor(context: Context): Int = ContextCompat.getColor(context, android.R.color.white)

    @ColorInt
    fun getAliceBlueColor(context: Context): Int = ContextCompat.getColor(context, R.color.alice_blue)
}
