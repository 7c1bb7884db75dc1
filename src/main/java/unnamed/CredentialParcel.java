/*
 * Wraps a single Credential for writing to a Parcel, with a static CREATOR for reading it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;

public final class CredentialParcel extends SafeParcelBase {
   public static final Parcelable.Creator<CredentialParcel> CREATOR = new Wx2(20);
   public final Credential credential;

   public CredentialParcel(Credential credential) {
      super(0);
      this.credential = credential;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = bH2.d0(20293, parcel);
      // The credential is written as field 1 between the two bH2 calls, and the header value
      // returned by d0 is passed to f0 afterwards.
      bH2.X(parcel, 1, this.credential, flags);
      bH2.f0(header, parcel);
   }
}
