/*
 * Final binder client that forwards binder, string and int to RemoteBinder.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends RemoteBinder {
    public BinderClient(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
