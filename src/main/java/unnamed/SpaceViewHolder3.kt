/*
 * Shows a spacer row by turning the item's height into top padding on the root layout.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout

class SpaceViewHolder3(
    val binding: CountryItemInflater,
) : ViewHolderBase(binding.root as ConstraintLayout) {

    /**
     * Left, right and bottom padding are always set to zero.
     */
    fun applySpace(spaceItem: SpaceItem7) {
        (binding.root as ConstraintLayout).setPadding(0, spaceItem.height, 0, 0)
    }
}
