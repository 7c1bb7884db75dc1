package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ItemListParcel extends SafeParcelBase {
   @NonNull
   public static final Parcelable.Creator<ItemListParcel> CREATOR = new Jz2(17);
   /**
    * Written as field 1; must hold only types the parcel writer accepts.
    */
   public ArrayList items;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Header start and f0 bracket the item list; writing fields outside them would corrupt the
      // parcel layout.
      int header = bH2.d0(20293, parcel);
      bH2.a0(parcel, 1, this.items);
      bH2.f0(header, parcel);
   }

   public ItemListParcel() {
      super(0);
   }
}
