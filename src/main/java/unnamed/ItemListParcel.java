/*
 * Holds one list that is written to a Parcel through the Play services SafeParcelWriter as field
 * 1, with ItemListParcelCreator as the CREATOR for reading it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public final class ItemListParcel extends SafeParcelBase {
   @NonNull
   public static final Parcelable.Creator<ItemListParcel> CREATOR = new ItemListParcelCreator();
   public ArrayList items;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginObjectHeader returns a position that finishObjectHeader needs, so every field write
      // must sit between these two calls.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // With writeNull set to false, a null items list is left out instead of being written as a
      // null entry.
      SafeParcelWriter.writeList(parcel, 1, this.items, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   public ItemListParcel() {
      super(0);
   }
}
