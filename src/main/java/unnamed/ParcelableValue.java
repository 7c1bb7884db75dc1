/*
 * Parcelable base whose writeToParcel casts this to WrappedParcelable, so every instance has to be
 * one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableValue implements Parcelable {

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        WrappedParcelable wrapped = (WrappedParcelable) this;
        // Writes value first, then flag as 1 or 0, and CREATOR has to read them back in that
        // order.
        dest.writeParcelable(wrapped.value, 0);
        dest.writeInt(wrapped.flag ? 1 : 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableValue> CREATOR = new CreatorSwitch(22);

}
