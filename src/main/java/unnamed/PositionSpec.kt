package unnamed

import android.os.Parcelable

/** The transaction info of a payment data request. */
interface PositionSpec : Parcelable
