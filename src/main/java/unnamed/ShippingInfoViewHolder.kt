/*
 * View holder for the shipping-info page, whose public constructor inflates the layout and splits
 * out the ScrollView root and the ShippingInfoWidget.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView

import com.ralletix.spareroomuk.R
import com.stripe.android.view.ShippingInfoWidget

class ShippingInfoViewHolder private constructor(
    view: ScrollView,
    val shippingInfoWidget: ShippingInfoWidget,
) : BaseFragment2(view) {

    private constructor(views: Pair<ScrollView, ShippingInfoWidget>) : this(views.first, views.second)

    /**
     * Inflates without attaching to the parent, so the caller decides where the view is added.
     */
    constructor(root: ViewGroup) : this(inflate(root))

    companion object {
        // Inflates the page once and hands back its root together with the widget
        private fun inflate(root: ViewGroup): Pair<ScrollView, ShippingInfoWidget> {
            val view = LayoutInflater.from(root.context).inflate(R.layout.shipping_info_page, root, false)
            // A missing widget fails at once with a NullPointerException that names the missing
            // resource ID.
            val widget = ViewFinder.findChild(view, R.id.shipping_info_widget) as ShippingInfoWidget?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.shipping_info_widget)}")
            // The layout root must be a ScrollView, or this cast throws.
            val scrollView = view as ScrollView
            PageBinding(scrollView, widget, 1)
            return Pair(scrollView, widget)
        }
    }
}
