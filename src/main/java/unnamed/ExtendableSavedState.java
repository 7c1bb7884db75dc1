/*
 * Saved-state object that carries a map from string keys to Bundles alongside its parent's state.
 * It is written as the parent state, then a count, a string array of keys and a typed array of
 * Bundles. The parcel constructor reads those parts back in exactly that order, so both must
 * change together.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.collection.SimpleArrayMap;

public final class ExtendableSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator(5);
    public final SimpleArrayMap states;

    public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // Both arrays are sized from the stored count so the array reads fill them exactly. A
        // count of zero yields an empty map.
        int n = parcel.readInt();
        String[] keys = new String[n];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[n];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        this.states = new SimpleArrayMap(n);
        for(int index = 0; index < n; ++index) {
            this.states.put(keys[index], bundles[index]);
        }
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap(0);
    }

    @Override
    public final String toString() {
        String hash = Integer.toHexString(System.identityHashCode(this));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ExtendableSavedState{");
        stringBuilder.append(hash);
        stringBuilder.append(" states=");
        stringBuilder.append(this.states);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        SimpleArrayMap statesMap = this.states;
        int size = statesMap.size;
        out.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        // Keys and values are split into two parallel arrays by index, so position i in each
        // belongs to the same entry.
        for(int index = 0; index < size; ++index) {
            keys[index] = (String)statesMap.keyAt(index);
            bundles[index] = (Bundle)statesMap.valueAt(index);
        }

        out.writeStringArray(keys);
        out.writeTypedArray(bundles, 0);
    }
}
