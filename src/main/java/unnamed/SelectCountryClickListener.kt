package unnamed

import android.view.View

/** The click listener the countries list's adapter is built with. */
interface SelectCountryClickListener : View.OnClickListener
