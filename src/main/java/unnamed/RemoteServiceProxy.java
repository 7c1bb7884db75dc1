/*
 * Wraps an IBinder as a client proxy whose transactAndRead sends a request parcel under a
 * transaction code and returns the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements RemoteService, IInterface {
    public final IBinder remote;

    public RemoteServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * The request parcel is recycled in every case; the reply is recycled only on a
     * RuntimeException, so on success the caller owns it and must recycle it.
     */
    public final Parcel transactAndRead(final int n, final Parcel parcel) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a blocking two-way call.
            this.remote.transact(n, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the caller reads
            // results.
            reply.readException();
            return reply;
        } catch (final RuntimeException ex) {
            reply.recycle();
            throw ex;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
