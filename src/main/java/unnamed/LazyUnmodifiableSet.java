/*
 * On the first get, resolves every pending supplier into one set and drops the pending set, and
 * later calls reuse that set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyUnmodifiableSet implements LazySupplier {
   public volatile Set pendingSuppliers;
   public volatile Set resolved;

   @Override
   public final Object get() {
      // resolved is volatile, so a thread that sees it non-null also sees the fully built set. The
      // inner lock is on the same object and is reentrant, so it never blocks here.
      if (this.resolved == null) {
         synchronized (this) {
            if (this.resolved == null) {
               // The set is backed by ConcurrentHashMap, so duplicate results collapse into one
               // and a supplier returning null throws NullPointerException. pendingSuppliers must
               // be non-null before the first get.
               Set<Object> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
               synchronized (this) {
                  for (LazySupplier supplier : (Set<LazySupplier>) this.pendingSuppliers) {
                     set.add(supplier.get());
                  }
                  this.resolved = set;
                  this.pendingSuppliers = null;
               }
            }
         }
      }

      // Each call returns a new read-only view over the same resolved set.
      return Collections.unmodifiableSet(this.resolved);
   }
}
