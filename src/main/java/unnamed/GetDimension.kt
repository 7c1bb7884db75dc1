package unnamed

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** A dimension of the holder's resources, in whole pixels. */
fun RecyclerView.ViewHolder.getDimension(@DimenRes id: Int): Int = itemView.resources.getDimensionPixelSize(id)
