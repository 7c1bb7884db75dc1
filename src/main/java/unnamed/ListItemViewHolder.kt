/*
 * Binds a TitleSubtitleItem into an icon-and-two-text row: the left icon is tinted with the dust
 * grey to tower grey colour, and title and subtitle are copied as given.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R

class ListItemViewHolder(val binding: IconDoubleTextItemBinding) :
    ViewHolderBase(binding.root as ConstraintLayout) {

    fun bind(item: TitleSubtitleItem) {
        binding.apply {
            icon.setImageDrawable(
                this@ListItemViewHolder.tintedDrawable(
                    drawableId = item.leftIcon,
                    colourId = R.color.dust_grey_to_tower_grey
                )
            )

            title.text = item.title
            subtitle.text = item.subtitle
        }
    }
}
