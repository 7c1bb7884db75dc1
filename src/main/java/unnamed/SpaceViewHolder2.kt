/*
 * Gives the view top padding equal to the height, clearing the other sides.
 */
package unnamed

import android.view.View

class SpaceViewHolder2(val view: View) : ViewHolderBase(view) {
    fun bind(spaceItem: SpaceItem7) {
            val d = spaceItem.height
        view.setPadding(0, d, 0, 0)
    }

    fun bind(height: Int) {
        view.setPadding(0, height, 0, 0)
    }
}
