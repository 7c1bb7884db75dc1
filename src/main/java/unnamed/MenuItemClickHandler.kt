package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * Hands a toolbar's menu item clicks of [fragment] to [onMenuItemClick].
 */
class MenuItemClickHandler(
    val fragment: BaseFragment2,
    val kind: Int,
    val onMenuItemClick: (MenuItem) -> Boolean
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = onMenuItemClick.invoke(item)
}
