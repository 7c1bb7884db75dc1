package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Safe-parcelable settings; the no-argument constructor starts expanded, while the int constructor
 * leaves it false.
 */
public final class ParcelableState extends SafeParcelBase {

   @NonNull
   public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelCreator(2);
   public boolean visible;
   public boolean enabled;
   public IconSpec icon;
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
      expanded = true;
   }

   // Leaves every flag, including expanded, at false.
   public ParcelableState(int flags) {
      super(0);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Opens a length header that f0 fills in at the end; field ids 1 to 11 must stay stable for
      // readers.
      int headerPosition = bH2.d0(20293, parcel);
      boolean z = this.enabled;
      // Booleans are written as 4-byte ints, with 1 for true.
      bH2.g0(parcel, 1, 4);
      parcel.writeInt(z ? 1 : 0);
      boolean z2 = this.visible;
      bH2.g0(parcel, 2, 4);
      parcel.writeInt(z2 ? 1 : 0);
      bH2.X(parcel, 3, this.icon, flags);
      boolean z3 = this.checked;
      bH2.g0(parcel, 4, 4);
      parcel.writeInt(z3 ? 1 : 0);
      bH2.X(parcel, 5, this.shape, flags);
      bH2.W(parcel, 6, this.items);
      bH2.X(parcel, 7, this.range, flags);
      bH2.X(parcel, 8, this.position, flags);
      boolean z4 = this.expanded;
      bH2.g0(parcel, 9, 4);
      parcel.writeInt(z4 ? 1 : 0);
      bH2.Y(parcel, 10, this.title);
      bH2.R(parcel, 11, this.extras);
      bH2.f0(headerPosition, parcel);
   }
}
