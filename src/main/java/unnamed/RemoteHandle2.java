/*
 * Wraps a binder proxy and hands equality and hashing to the remote side: equals sends the other
 * handle's binder in transaction 15 and reads a nonzero int as true, and hashCode returns the int
 * from transaction 16. Each call is a cross-process round trip, and a RemoteException is rethrown
 * as the unchecked RuntimeRemoteException.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class RemoteHandle2
{
    public final BinderProxy remote;
    
    public RemoteHandle2(final BinderProxy binderProxy) {
        RecomposeUtil.checkNotNull((Object)binderProxy);
        this.remote = binderProxy;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Only another RemoteHandle2 can compare equal; no transaction is made otherwise.
        if (!(o instanceof RemoteHandle2)) {
            return false;
        }
        try {
            if (false) {
                throw (RemoteException)null;
            }
            final BinderProxy remote = this.remote;
            final BinderProxy remote2 = ((RemoteHandle2)o).remote;
            final Parcel obtainParcel = remote.obtainParcel();
            ParcelUtil.writeBinder(obtainParcel, remote2);
            final Parcel transact = remote.transact(15, obtainParcel);
            final boolean b = transact.readInt() != 0;
            // The reply parcel is recycled once its int is read, so it must not be touched
            // afterwards.
            transact.recycle();
            return b;
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }
    
    @Override
    public final int hashCode() {
        try {
            if (false) {
                throw (RemoteException)null;
            }
            final BinderProxy remote = this.remote;
            final Parcel transact = remote.transact(16, remote.obtainParcel());
            final int int1 = transact.readInt();
            transact.recycle();
            return int1;
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }
}
