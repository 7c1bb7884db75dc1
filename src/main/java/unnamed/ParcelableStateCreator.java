/*
 * Rebuilds a ParcelableState from a parcel in the safe-parcel format: the object header gives the
 * position where the object ends, then each field header's id routes its value into one field of
 * the state. Ids without a case are skipped by the size their header records, so the reader keeps
 * going past fields it doesn't know.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelableState back in the field order its writeToParcel writes; fields whose types have no
 * creator here are skipped.
 */
public final class ParcelableStateCreator implements Parcelable.Creator<ParcelableState> {
    public final int kind;

    public ParcelableStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableState createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep the values this constructor gives them.
        ParcelableState state = new ParcelableState(0);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: state.enabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 2: state.visible = SafeParcelReader.readBoolean(parcel, header); break;
                case 4: state.checked = SafeParcelReader.readBoolean(parcel, header); break;
                case 6: state.items = SafeParcelReader.createIntegerList(parcel, header); break;
                case 9: state.expanded = SafeParcelReader.readBoolean(parcel, header); break;
                case 10: state.title = SafeParcelReader.createString(parcel, header); break;
                case 11: state.extras = SafeParcelReader.createBundle(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading didn't stop exactly at end, for example when a field's recorded size
        // disagrees with its data.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return state;
    }

    @Override
    public ParcelableState[] newArray(int size) {
        return new ParcelableState[size];
    }
}
