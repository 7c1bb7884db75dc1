package unnamed

import android.view.View

/** The item of the row [view] is in; null when it is in no row of a list. */
fun MultiTypeListAdapter.getItemForView(view: View): Any? = ListAdapter.findItemForView(view)
