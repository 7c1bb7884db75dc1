package unnamed

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

/** The child view with [id] of this layout, or null when it has none. */
fun <T : View> View.find(@IdRes id: Int): T? = ViewBindings.findChildViewById(this, id)
