/*
 * Adds the RemoteCallback type to RemoteBinder and passes every constructor argument through
 * unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper2 extends RemoteBinder implements RemoteCallback {
    public BinderWrapper2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
