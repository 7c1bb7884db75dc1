/*
 * Runnable that sends its owner a SurfaceEvent for the stored surface. The event has kind 3 when
 * classId is 0 and kind 4 for any other classId, so an unexpected id still yields kind 4.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceEventRunnable implements Runnable {
   public final int classId;
   public final SurfaceListener owner;
   public final Surface surface;

   public SurfaceEventRunnable(SurfaceListener owner, Surface surface, int classId) {
      super();
      this.classId = classId;
      this.owner = owner;
      this.surface = surface;
   }

   @Override
   public final void run() {
      switch (classId) {
         case 0:
            SurfaceEvent createdEvent = new SurfaceEvent(3, this.surface);
            this.owner.dispatch(createdEvent);
            return;
         default:
            SurfaceEvent otherEvent = new SurfaceEvent(4, this.surface);
            this.owner.dispatch(otherEvent);
      }
   }
}
