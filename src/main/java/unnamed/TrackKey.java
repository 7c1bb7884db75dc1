/*
 * Parcelable key made of an int and two shorts. It is compared and hashed on all three fields
 * together, so keys that are equal also hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class TrackKey extends SafeParcelBase {
    @NonNull
    public static final Parcelable.Creator<TrackKey> CREATOR = new TrackKeyCreator(27);
    public final int id;
    public final short first;
    public final short second;

    public TrackKey(int id, short first, short second) {
        super(0);
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        // Null and objects of other types are unequal.
        if(!(other instanceof TrackKey)) {
            return false;
        }

        TrackKey otherKey = (TrackKey)other;
        return this.id == otherKey.id && this.first == otherKey.first && this.second == otherKey.second;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.id), Short.valueOf(this.first), Short.valueOf(this.second)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes a headed object with fields 1 to 3, each declared 4 bytes long. The shorts are
        // widened to int to match that size. finishHeader needs the position returned by
        // beginObjectHeader to close the object.
        int headerPosition = RangeUtils.beginObjectHeader(20293, parcel);
        RangeUtils.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.id);
        RangeUtils.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.first);
        RangeUtils.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.second);
        RangeUtils.finishHeader(headerPosition, parcel);
    }
}
