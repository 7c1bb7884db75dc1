package unnamed

import android.view.View

/** A click listener that does nothing. */
class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
