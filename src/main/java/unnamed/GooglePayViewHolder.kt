/*
 * View holder for a boost row. It tints the row's check icon with the accent colour from
 * GooglePayColors, which is built from the item view's context.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

class GooglePayViewHolder private constructor(binding: BoostBinding): ViewHolderBase(binding.root) {

    val binding: BoostBinding

    val colorScheme: GooglePayColors

    init {
        this.binding = binding
        val context = itemView.context
        this.colorScheme = GooglePayColors(context)
        ImageViewCompat.setImageTintList(
            binding.checkIcon,
            ColorStateList.valueOf(colorScheme.accentColor)
        )
    }

    /**
     * Inflates the row without attaching it to the parent, because RecyclerView attaches holders
     * itself.
     */
    constructor(context: Context, parent: RecyclerView): this(
        binding = BoostBinding.inflate(LayoutInflater.from(context), parent, false)
    )
}
