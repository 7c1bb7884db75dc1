package unnamed

import android.view.View
import android.widget.TextView

/** The row shown when a search gives no suggestions. */
class NoResultsViewHolder(val textView: TextView, val onClickListener: View.OnClickListener) : ViewHolderBase(textView)
