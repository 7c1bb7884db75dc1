package unnamed

import android.view.View
import com.google.android.material.badge.BadgeDrawable

/** A view that shows a badge over its anchor. */
interface IndicatorHost {
    val anchorView: View
    val indicator: BadgeDrawable?
}
