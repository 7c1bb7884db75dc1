/*
 * Wraps a Bundle as a Parcelable and writes it as field 1 of a parcel section; CREATOR rebuilds
 * instances when they are read back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtrasParcelable extends v2 {
    public final Bundle extras;

    public static final Parcelable.Creator<ExtrasParcelable> CREATOR = new Jz2(16);

    public ExtrasParcelable(Bundle bundle) {
        super(0);
        this.extras = bundle;
    }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The value returned by d0 is handed to f0 after the bundle has been written.
      int header = bH2.d0(20293, parcel);
      bH2.R(parcel, 1, this.extras);
      bH2.f0(header, parcel);
   }
}
