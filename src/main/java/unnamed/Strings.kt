/*
 * Thin helpers over a context's string and plural resources, plus a blank check.
 */
package unnamed

import android.content.Context

/** String resource and text helpers. */
object Strings {
    fun format(context: Context, id: Int, vararg args: Any?): String = context.getString(id, *args)

    fun quantity(context: Context, id: Int, quantity: Int): String = context.resources.getQuantityString(id, quantity)

    /**
     * Null counts as blank, as does text of only whitespace.
     */
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
