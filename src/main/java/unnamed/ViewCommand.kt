package unnamed

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2

/** The pager's page-forward accessibility action: moves to the next page when the user may scroll. */
class ViewCommand(val kind: Int, val owner: ConfigReader) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = view as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(pager.currentItem + 1, true)
        }
        return true
    }
}
