/*
 * Creates a Resource from the factory on start, passing it the static InputLayoutBinder.event, and
 * releases that resource on destroy. Pause does nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LifecycleObserverAdapter implements LifecycleAware {
   public Resource resource;
   public final Function1 factory;

   public LifecycleObserverAdapter(Function1 factory) {
      super();
      this.factory = factory;
   }

   @Override
   public final void onStart() {
      InputLayoutEvent event = InputLayoutBinder.event;
      this.resource = (Resource)this.factory.invoke(event);
   }

   @Override
   public final void onPause() {
   }

   @Override
   public final void onDestroy() {
      Resource current = this.resource;
      if (current != null) {
         current.release();
      }

      // The field is cleared even when it was already null, so a second onDestroy releases
      // nothing.
      this.resource = null;
   }
}
