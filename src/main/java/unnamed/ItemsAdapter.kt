package unnamed

import android.view.View

object ItemsAdapter {
    /** The list item of the row [view] sits in, or null. */
    fun getItemFromView(view: View): Any? = labelRowItem(view)
}
