package unnamed

import com.google.android.material.appbar.AppBarLayout
import com.ralletix.ui.screen.AdvertDetailsFragment
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Follows a collapsing app bar's offset: the bar counts as collapsed once no more than the
 * toolbar's height of it is shown. Kind 0 updates an advert details screen's bar colours; kind 1
 * only tracks the offset (its profile screen keeps its colours to itself).
 */
class ToolbarCollapseListener(
    private val lastOffset: Ref.IntRef,
    private val screen: Any,
    private val toolbarHeight: Int,
    private val firstOffset: Ref.BooleanRef,
    private val kind: Int,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (!firstOffset.element && lastOffset.element == verticalOffset) return
        firstOffset.element = false
        lastOffset.element = verticalOffset
        val range = appBarLayout.totalScrollRange
        val collapsed = range + verticalOffset <= toolbarHeight
        val fraction = if (range == 0) 0f else abs(verticalOffset).toFloat() / range
        if (kind == 0) {
            val fragment = screen as AdvertDetailsFragment
            fragment.isCollapsed = collapsed
            fragment.updateBarColors(fraction)
        }
    }
}
