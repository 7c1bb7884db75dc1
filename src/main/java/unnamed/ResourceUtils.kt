package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Reads the app's resources: strings, plurals, colours and drawables.
 */
object ResourceUtils {

    /**
     * With no [args] the string is returned as written, so a literal '%' in it is kept.
     */
    fun getString(context: Context, @StringRes id: Int, vararg args: Any?): String =
        if (args.isEmpty()) context.getString(id) else context.getString(id, *args)

    /**
     * The plural form for [quantity], with [quantity] as its format argument.
     */
    fun getQuantityString(context: Context, @PluralsRes id: Int, quantity: Int): String =
        context.resources.getQuantityString(id, quantity, quantity)

    fun getColor(context: Context, @ColorRes id: Int): Int = ViewUtils3.resolveColor(context, id)

    /**
     * The drawable, tinted with the colour [tint] when one is given.
     */
    fun getDrawable(@DrawableRes id: Int, context: Context, @ColorRes tint: Int?): Drawable? =
        ViewUtils3.createTintedDrawable(id, context, tint)

    /**
     * Whether the screen is at least as wide as the expanded width class when [expanded] is
     * true, or narrower than the medium width class when it is false.
     */
    fun isUiModeCompact(fragment: Fragment, expanded: Boolean): Boolean {
        val width = fragment.resources.configuration.screenWidthDp
        return if (expanded) width >= 840 else width < 600
    }

    /**
     * The id of the resource [name] of [type] in the app's package, or 0 when there is none.
     */
    fun getResourceId(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)

    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    // Other names callers use for the functions above.
    fun color(context: Context, @ColorRes id: Int): Int = getColor(context, id)
    fun resolve(context: Context, @StringRes id: Int, vararg args: Any?): String = getString(context, id, *args)
    fun resolveString(context: Context, @StringRes id: Int, vararg args: Any?): String = getString(context, id, *args)
    fun textWithArgs(context: Context, @StringRes id: Int, vararg args: Any?): String = getString(context, id, *args)
    fun quantityString(context: Context, @PluralsRes id: Int, quantity: Int): String = getQuantityString(context, id, quantity)
    fun quantityText(context: Context, @PluralsRes id: Int, quantity: Int): String = getQuantityString(context, id, quantity)
    fun resolvePlural(context: Context, @PluralsRes id: Int, quantity: Int): String = getQuantityString(context, id, quantity)
    fun getPlural(context: Context, @PluralsRes id: Int, quantity: Int): String = getQuantityString(context, id, quantity)
}
