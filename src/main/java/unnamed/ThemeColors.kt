/*
 * Exposes AppCompat's ThemeUtils colour look-ups to callers holding a nullable Context. It also
 * offers the state arrays used to pick entries out of a ColorStateList.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.widget.ThemeUtils

/**
 * Theme colour look-ups of AppCompat's ThemeUtils, with the state sets it keeps package-private.
 */
object ThemeColors {
    /**
     * A negated attribute id matches when that state is absent, so this selects the disabled
     * state.
     */
    @JvmField val DISABLED_STATE = intArrayOf(-android.R.attr.state_enabled)
    @JvmField val FOCUSED_STATE = intArrayOf(android.R.attr.state_focused)
    @JvmField val PRESSED_STATE = intArrayOf(android.R.attr.state_pressed)
    @JvmField val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    @JvmField val EMPTY_STATE = IntArray(0)

    /**
     * Each look-up needs a non-null context; the !! throws a NullPointerException on null.
     */
    @JvmStatic
    fun themeAttrColor(context: Context?, attr: Int): Int = ThemeUtils.getThemeAttrColor(context!!, attr)

    @JvmStatic
    fun disabledThemeAttrColor(context: Context?, attr: Int): Int = ThemeUtils.getDisabledThemeAttrColor(context!!, attr)

    @JvmStatic
    fun themeAttrColorStateList(context: Context?, attr: Int): ColorStateList? = ThemeUtils.getThemeAttrColorStateList(context!!, attr)
}
