/*
 * Rebuilds a SessionParcel from a Parcel by reading a StripeIntentRequest and then a
 * FinancialConnectionsSession, either of which may be null.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.stripe.android.financialconnections.model.FinancialConnectionsSession

class SessionParcelCreator : Parcelable.Creator<SessionParcel> {
    override fun createFromParcel(parcel: Parcel): SessionParcel {
        return fromParcel(parcel)
    }

    override fun newArray(size: Int): Array<SessionParcel?> {
        // Returns an array of the given size filled with nulls.
        return arrayOfNulls(size)
    }

    companion object {
        @JvmStatic
        fun fromParcel(parcel: Parcel): SessionParcel {
            return SessionParcel(
                parcel.readParcelable<StripeIntentRequest>(
                    SessionParcel::class.java.classLoader
                ) as StripeIntentRequest?,
                parcel.readParcelable<FinancialConnectionsSession>(
                    SessionParcel::class.java.classLoader
                ) as com.stripe.android.financialconnections.model.FinancialConnectionsSession?,
            )
        }
    }
}
