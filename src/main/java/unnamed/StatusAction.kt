package unnamed

import android.view.View

/** Click listener of the search status list's rows. */
interface StatusAction : View.OnClickListener
