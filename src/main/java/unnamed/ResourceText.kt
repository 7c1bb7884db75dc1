package unnamed

import android.content.Context
import androidx.annotation.StringRes

/** Formats a string resource with its arguments. */
object ResourceText {
    fun format(context: Context, @StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)
}
