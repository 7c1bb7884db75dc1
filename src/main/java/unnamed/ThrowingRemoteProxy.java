/*
 * Binder proxy whose handle always throws, since throwing null raises NullPointerException.
 */
package unnamed;

import android.os.IBinder;

public final class ThrowingRemoteProxy extends RemoteBinder implements ProxyHandler {
   public ThrowingRemoteProxy(IBinder iBinder, String cfg, int salt) {
      super(iBinder, cfg, salt);
   }

   @Override
   public final void handle() {
      throw null;
   }
}
