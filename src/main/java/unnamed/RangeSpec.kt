package unnamed

import android.os.Parcelable

/** The payment method tokenization parameters of a payment data request. */
interface RangeSpec : Parcelable
