package unnamed

import android.view.View
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2

/**
 * A value held for ConfigReader, by kind: 15 a camera's StreamConfigurationMap, 22 one float
 * animation used for every vector component, 24 the pager's page-backward accessibility action
 * ([value] is the owning ConfigReader).
 */
class Wrapper(val kind: Int, val value: Any?) : FloatSpecs, AccessibilityViewCommand {

    override fun get(index: Int): FloatAnimationSpec = value as FloatAnimationSpec

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = view as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(pager.currentItem - 1, true)
        }
        return true
    }
}
