package unnamed

import android.view.View

/**
 * Click listener passing the key selected by [kind] from [item] to [callback].
 */
class AdvertClickListener(
    private val callback: (ActionKey?) -> Unit,
    private val item: AdvertItem3,
    private val kind: Int
) :
    View.OnClickListener {

    /**
     * A kind of 1 or any unknown value sends the item key. A kind of 2 or 3 sends the save or hide
     * button key, which is null when that button is absent.
     */
    override fun onClick(view: View?) {
        when (kind) {
            1 -> callback(item.key)
            2 -> callback(item.saveButton?.key)
            3 -> callback(item.hideButton?.key)
            else -> callback(item.key)
        }
    }
}
