/*
 * CancellationException carrying an int code and an ErrorCause. This cause field is separate from
 * the one in Throwable, so getCause returns null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ScopeCancellation extends CancellationException {
   public final int code;
   public final ErrorCause cause;

   public ScopeCancellation(int code, ErrorCause cause) {
      super();
      this.code = code;
      this.cause = cause;
   }
}
