/*
 * Pairs an Android Handler with a callback HashMap that starts empty; neither field can be
 * reassigned.
 */
package unnamed;

import android.os.Handler;

import java.util.HashMap;

public final class CallbackRegistry {

  public final HashMap callbacks = new HashMap<>();
  public final Handler handler;

  public CallbackRegistry(Handler handler) {

    this.handler = handler;
  }
}
