/*
 * Binder proxy that is also an IInterface, passing binder, string and int to RemoteBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteInterfaceProxy extends RemoteBinder implements IInterface {
    public RemoteInterfaceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
