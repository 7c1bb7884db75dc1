/*
 * Rebuilds an ItemListParcel from a SafeParcelable-format parcel: it walks field headers up to the
 * object's end, fills the item list from field 1 and skips every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads an ItemListParcel as its writeToParcel wrote it: field 1 is the item list.
 */
public final class ItemListParcelCreator implements Parcelable.Creator<ItemListParcel> {

    @Override
    public ItemListParcel createFromParcel(Parcel parcel) {
        // Reads the object header and returns the position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ItemListParcel result = new ItemListParcel();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                result.items = new java.util.ArrayList();
                SafeParcelReader.readList(parcel, header, result.items, ItemListParcel.class.getClassLoader());
            } else {
                // Skipping lets parcels that carry extra fields still be read.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading stopped anywhere but the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return result;
    }

    @Override
    public ItemListParcel[] newArray(int size) {
        return new ItemListParcel[size];
    }
}
