package unnamed

import android.view.MenuItem

/** A toolbar menu click, handed with the item's id to the SwitchInvoker of the same kind. */
class MenuClickListener(private val kind: Int, private val target: Any) : (MenuItem) -> Boolean {
    override fun invoke(item: MenuItem): Boolean {
        SwitchInvoker(kind, target).invoke(item.itemId)
        return true
    }
}
