/*
 * A RecyclerView view holder that only wraps its item view, with a companion view-type constant of
 * 0.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class DraftPhotoViewHolder : ViewHolder {

  constructor(itemView: View) : super(itemView)

  // The int argument is not used.
  constructor(view: View, type: Int) : super(view)

  companion object {
    // The single view-type value reported for this holder.
    const val viewType: Int = 0
  }
}
