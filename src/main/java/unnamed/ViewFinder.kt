package unnamed

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings
import com.google.android.material.color.MaterialColors
import com.ralletix.spareroomuk.R

/**
 * Finds views, and the items adapters tag their views with.
 */
object ViewFinder {

    /**
     * The view with [id] below [rootView], not counting [rootView] itself, or null when there is
     * none.
     */
    fun findChildViewById(rootView: View, @IdRes id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)

    /**
     * The item an adapter stored on [view] under R.id.item_tag.
     */
    fun find(view: View): Any? = view.getTag(R.id.item_tag)

    @JvmStatic
    fun resolveColor(view: View, @AttrRes attr: Int): Int = MaterialColors.getColor(view, attr)

    // Other names callers use for findChildViewById.
    fun find(rootView: View, @IdRes id: Int): View? = findChildViewById(rootView, id)
    fun findView(rootView: View, @IdRes id: Int): View? = findChildViewById(rootView, id)
    fun findChild(rootView: View, @IdRes id: Int): View? = findChildViewById(rootView, id)
}
