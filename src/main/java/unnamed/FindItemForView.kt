/*
 * An extension that ignores its receiver and calls ListAdapter.findItemForView.
 */
package unnamed

import android.view.View

fun MultiTypeAdapter3.findItemForView(view: View): Any? = ListAdapter.findItemForView(view)
