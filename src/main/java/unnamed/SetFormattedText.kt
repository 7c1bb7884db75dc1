package unnamed

import android.widget.TextView
import androidx.annotation.StringRes

/** Shows the string resource [id] formatted with [args]. */
fun TextView.setFormattedText(@StringRes id: Int, args: Array<out Any?>) {
    text = context.getString(id, *args)
}
