/*
 * Forwards an XJ result in one of two ways, chosen by kind. Kind 0 stores the result in a u71
 * owner under that owner's lock. Any other kind passes it to the callbacks of each session
 * reachable from an Fs2.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class DispatchTask extends TJ {

   public DispatchTask(int kind, Object target) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void b(XJ result) {
      switch (this.kind) {
         case 0: {
            u71 owner = (u71) this.target;
            Object lock = owner.d;
            synchronized (lock) {
               // When owner.w is set the result is dropped. Otherwise it is stored under its d()
               // key, replacing any earlier entry with that key, and k() runs while the lock is
               // still held.
               if (!owner.w) {
                  owner.k0.put(result.d(), new YJ(result));
                  owner.k();
               }
            }
            return;
         }
         default:
            for (On2 entry : (Set<On2>) ((Fs2) this.target).d) {
               oZ1 session = entry.l;
               for (TJ callback : (List<TJ>) session.f.e) {
                  // Each callback receives a new Gs2 that pairs the result with session.f.g.
                  callback.b(new Gs2(result, session.f.g));
               }
            }
            return;
      }
   }

   public final int kind;
   public final Object target;
}
