/*
 * Holds option values and writes them to a Parcel in the SafeParcel layout, with field ids 1 to 11
 * inside one object header. beginHeader must come first and finishHeader last, with the position
 * beginHeader returned. CREATOR builds instances for the reading side.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public final class ParcelableState extends SafeParcelBase {

   @NonNull
   public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableStateCreator(2);
   public boolean visible;
   public boolean enabled;
   public IconSpec2 icon;
   public boolean checked;
   public ItemListParcel shape;
   public ArrayList items;
   public RangeSpec range;
   public PositionSpec position;
   public boolean expanded;
   public String title;
   public Bundle extras;

   public ParcelableState() {
      super(0);
      // Only the no-argument constructor starts with expanded true.
      expanded = true;
   }

   // Leaves every flag, including expanded, at false.
   public ParcelableState(int flags) {
      super(0);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerPosition = ParcelWriter.beginHeader(20293, parcel);
      // Id 1 holds enabled and id 2 holds visible, the reverse of the field order. Each boolean is
      // written as a 4-byte header followed by an int of 1 or 0.
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.enabled ? 1 : 0);
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.visible ? 1 : 0);
      ParcelWriter.writeParcelable(parcel, 3, this.icon, flags);
      ParcelWriter.writeHeader(parcel, 4, 4);
      parcel.writeInt(this.checked ? 1 : 0);
      ParcelWriter.writeParcelable(parcel, 5, this.shape, flags);
      // With false as the last argument, SafeParcelWriter skips a null list, string or bundle
      // instead of writing a null marker.
      SafeParcelWriter.writeIntegerList(parcel, 6, this.items, false);
      ParcelWriter.writeParcelable(parcel, 7, this.range, flags);
      ParcelWriter.writeParcelable(parcel, 8, this.position, flags);
      ParcelWriter.writeHeader(parcel, 9, 4);
      parcel.writeInt(this.expanded ? 1 : 0);
      SafeParcelWriter.writeString(parcel, 10, this.title, false);
      SafeParcelWriter.writeBundle(parcel, 11, this.extras, false);
      ParcelWriter.finishHeader(headerPosition, parcel);
   }
}
