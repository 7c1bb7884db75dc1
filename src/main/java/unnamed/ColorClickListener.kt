package unnamed

import android.view.View

/** A click listener of the label colour list. */
interface ColorClickListener : View.OnClickListener
