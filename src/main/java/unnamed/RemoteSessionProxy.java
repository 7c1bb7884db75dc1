/*
 * Client-side binder proxy whose four methods each write their arguments into a parcel from
 * obtainParcel and send it under a fixed transaction code. Each then turns the binder in the reply
 * into a MapPoint through IRemoteSession.asInterface. The order of writes in each method is the
 * wire format and must match the order in which the remote side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteSessionProxy extends RemoteBinder {
   public RemoteSessionProxy(IBinder iBinder, String cfg, int salt) {
      super(iBinder, cfg, salt);
   }

   public final MapPoint openSession(IRemoteSession messenger, String stringArg, int intArg) throws RemoteException {
      Parcel parcel = this.obtainParcel();
      ParcelWriter.write(parcel, messenger);
      parcel.writeString(stringArg);
      parcel.writeInt(intArg);
      Parcel parcel2 = this.transact(2, parcel);
      // The reply is read once for a strong binder and recycled right after, so it must not be
      // touched past this point.
      MapPoint point = IRemoteSession.asInterface(parcel2.readStrongBinder());
      parcel2.recycle();
      return point;
   }

   public final MapPoint openSessionWithCallback(
      IRemoteSession messenger1, String string, int i, IRemoteSession messenger2
   ) throws RemoteException {
      Parcel parcel = this.obtainParcel();
      ParcelWriter.write(parcel, messenger1);
      parcel.writeString(string);
      parcel.writeInt(i);
      ParcelWriter.write(parcel, messenger2);
      Parcel parcel2 = this.transact(8, parcel);
      MapPoint point = IRemoteSession.asInterface(parcel2.readStrongBinder());
      parcel2.recycle();
      return point;
   }

   public final MapPoint openChannel(IRemoteSession messenger, String stringArg, int intArg) throws RemoteException {
      Parcel parcel = this.obtainParcel();
      ParcelWriter.write(parcel, messenger);
      parcel.writeString(stringArg);
      parcel.writeInt(intArg);
      Parcel parcel2 = this.transact(4, parcel);
      MapPoint point = IRemoteSession.asInterface(parcel2.readStrongBinder());
      parcel2.recycle();
      return point;
   }

   public final MapPoint setDelayedTransfer(IRemoteSession messenger, String stringArg1, boolean boolArg, long longArg) throws RemoteException {
      Parcel parcel = this.obtainParcel();
      ParcelWriter.write(parcel, messenger);
      parcel.writeString(stringArg1);
      // The flag travels as an int, 1 for true and 0 for false, followed by a long where the other
      // methods end with an int.
      parcel.writeInt(boolArg ? 1 : 0);
      parcel.writeLong(longArg);
      Parcel parcel2 = this.transact(7, parcel);
      MapPoint point = IRemoteSession.asInterface(parcel2.readStrongBinder());
      parcel2.recycle();
      return point;
   }
}
