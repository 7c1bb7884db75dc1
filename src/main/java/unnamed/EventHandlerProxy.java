/*
 * Binder stub that receives event calls over IPC and forwards them to a wrapped EventCallback.
 * onTransact decodes code 1 into an onEvent call and code 2 into a reply carrying the callback's
 * identity hash, and returns false for any other code. getIdentityHash returns that same value to
 * callers in the same process.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerProxy extends BinderStub implements EventHandler {
    public final EventCallback handler;

    public EventHandlerProxy(EventCallback callback) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.handler = callback;
    }

    @Override // unnamed.EventHandler
    public final int getIdentityHash() {
        // Hashes the callback, not this proxy, so two proxies around the same callback report the
        // same value.
        return System.identityHashCode(this.handler);
    }

    @Override // unnamed.EventHandler
    public final void onEvent(long j, Bundle bundle, String str, String str2) {
        this.handler.onEvent(j, bundle, str, str2);
    }

    @Override // unnamed.BinderStub
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            // The parcel is read as two strings, a typed Bundle, then a long, matching the
            // sender's order, even though onEvent takes the long first.
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            Bundle bundle = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
            long readLong = parcel.readLong();
            ParcelHelper.ensureConsumed(parcel);
            onEvent(readLong, bundle, readString, readString2);
            // Writing no exception before returning true tells the caller the call succeeded.
            parcel2.writeNoException();
            return true;
        } else if (i != 2) {
            return false;
        } else {
            int identityHashCode = System.identityHashCode(this.handler);
            parcel2.writeNoException();
            parcel2.writeInt(identityHashCode);
            return true;
        }
    }
}
