package unnamed

import android.content.res.Resources
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** The dimension in pixels, or null when the resource is not found. */
fun RecyclerView.ViewHolder.getDimenOrNull(@DimenRes id: Int): Int? =
    try {
        itemView.resources.getDimensionPixelSize(id)
    } catch (e: Resources.NotFoundException) {
        null
    }
