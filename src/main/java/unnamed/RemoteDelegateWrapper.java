/*
 * Wraps a remote binder interface and answers equals and hashCode by asking the remote side, so
 * each call is a transaction on the binder. A RemoteException from either method is rethrown as
 * the unchecked RuntimeRemoteException, so the Object overrides declare no checked exceptions.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class RemoteDelegateWrapper {
   public final RemoteInterface delegate;

   public RemoteDelegateWrapper(RemoteInterface delegate) {
      ComposeUtils.checkNotNull(delegate, "delegate");
      this.delegate = delegate;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof RemoteDelegateWrapper)) {
         return false;
      }
      else {
         try {
            if (false) {
               throw (RemoteException) null;
            }
            RemoteBinder binder = this.delegate;
            RemoteInterface otherDelegate = ((RemoteDelegateWrapper)other).delegate;
            Parcel data = binder.obtainParcel();
            // The other wrapper's delegate is written as a binder, so the comparison happens on
            // the remote side. Any nonzero int in the reply means equal.
            ParcelUtil.writeBinder(data, otherDelegate);
            Parcel reply = binder.transactAndReadException(5, data);
            boolean result = reply.readInt() != 0;
            reply.recycle();
            return result;
         } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
         }
      }
   }

   @Override
   public final int hashCode() {
      try {
         if (false) {
            throw (RemoteException) null;
         }
         RemoteBinder binder = this.delegate;
         Parcel reply = binder.transactAndReadException(6, binder.obtainParcel());
         int result = reply.readInt();
         reply.recycle();
         return result;
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }
}
