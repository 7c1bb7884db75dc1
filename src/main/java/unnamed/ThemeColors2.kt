/*
 * Each of the four colours is the data field of the resolved TypedValue.
 */
package unnamed

import android.content.Context
import android.util.TypedValue

// Resolves the current theme's colour attributes once on creation
class ThemeColors2(val context: Context) {
    /**
     * Property initializers run in order during construction and call resolveThemeAttr, so
     * context's theme must be usable by then.
     */
    val colorAccent: Int = resolveThemeAttr(android.R.attr.colorAccent).data
    val colorControlNormal: Int = resolveThemeAttr(android.R.attr.colorControlNormal).data
    val textColorPrimary: Int = resolveThemeAttr(android.R.attr.textColorPrimary).data
    val textColorSecondary: Int = resolveThemeAttr(android.R.attr.textColorSecondary).data

    fun resolveThemeAttr(attr: Int): TypedValue {
        val tv = TypedValue()
        // resolveRefs is true, so theme references are followed to their final value. An attribute
        // that cannot be resolved leaves the new TypedValue with data 0.
        context.theme.resolveAttribute(attr, tv, true)
        return tv
    }
}
