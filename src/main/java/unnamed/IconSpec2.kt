package unnamed

import android.os.Parcelable

/** The card requirements of a payment data request. */
interface IconSpec2 : Parcelable
