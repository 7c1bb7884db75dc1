package unnamed

import android.content.Context

/** Reads the app's strings from a context. */
object StringResources {
    @JvmStatic
    fun getString(context: Context, id: Int, vararg args: Any?): String = context.getString(id, *args)

    @JvmStatic
    fun format(context: Context, id: Int, vararg args: Any?): String = context.getString(id, *args)
}
