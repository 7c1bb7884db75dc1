package unnamed

import android.view.View

/** The click listener the action items list's adapter is built with. */
interface PricingSpaceItemViewHolder : View.OnClickListener
