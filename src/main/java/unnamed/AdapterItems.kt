package unnamed

import android.view.View
import com.ralletix.spareroomuk.R

/** The list item a row's view was bound to, kept in the view's item tag. */
object AdapterItems {
    @JvmStatic
    fun itemFor(view: View): Any? = view.getTag(R.id.item_tag)

    @JvmStatic
    fun fromView(view: View): Any? = view.getTag(R.id.item_tag)
}
