/*
 * Wraps a GroundOverlayProxy and answers equals and hashCode by asking the remote side. Each call
 * obtains a request parcel, transacts with a fixed code, reads one int from the reply and recycles
 * that reply. A RemoteException is rethrown as the unchecked RuntimeRemoteException, so both
 * methods can throw at runtime.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class RemoteHandle
{
    public final GroundOverlayProxy delegate;

    public RemoteHandle(final GroundOverlayProxy delegate) {
        super();
        RecomposeUtil.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof RemoteHandle)) {
            return false;
        }
        try {
            final GroundOverlayProxy delegate = this.delegate;
            final GroundOverlayProxy delegate2 = ((RemoteHandle)o).delegate;
            final Parcel obtainParcel = delegate.obtainParcel();
            // The other handle's delegate is written into the request so the remote side performs
            // the comparison. A reply int of 0 means not equal; any other value means equal.
            ParcelUtil.write(obtainParcel, delegate2);
            final Parcel transact = delegate.transact(19, obtainParcel);
            final boolean boolean1 = transact.readInt() != 0;
            // The reply is recycled after its int is read but before the result is returned.
            transact.recycle();
            return boolean1;
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    @Override
    public final int hashCode() {
        try {
            final GroundOverlayProxy delegate = this.delegate;
            final Parcel obtainParcel = delegate.obtainParcel();
            final Parcel transact = delegate.transact(20, obtainParcel);
            // Nothing is computed locally; the hash is whatever int the remote reply carries.
            final int int1 = transact.readInt();
            transact.recycle();
            return int1;
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }
}
