/*
 * List view holder that looks up its header TextView once, when created.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.ralletix.spareroomuk.R

class HeaderViewHolder2(view:View) : ViewHolderBase(view){
    val headerText: TextView = view.findViewById(R.id.txtHeader)
}
