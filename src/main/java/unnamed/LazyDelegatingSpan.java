/*
 * Forwards four measurement calls to a MeasureSource held in an Fl1 that Flow2.C builds from the
 * given delegate and CompositionStrategy.Q0. Each of a, b, c and d reads the holder's value and
 * passes its arguments through unchanged.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class LazyDelegatingSpan implements MeasureSource {

   public final Fl1 lazyDelegate;

   public LazyDelegatingSpan(MeasureSource delegate) {
      // Each call reads getValue() again, and the cast to MeasureSource fails if the holder yields
      // anything else.
      this.lazyDelegate = Flow2.C(delegate, CompositionStrategy.Q0);
   }

   @Override
   public final int a(Density callbacks) {
      return ((MeasureSource)this.lazyDelegate.getValue()).a(callbacks);
   }

   @Override
   public final int b(Density callbacks) {
      return ((MeasureSource)this.lazyDelegate.getValue()).b(callbacks);
   }

   @Override
   public final int c(Density callbacks, kV0 direction) {
      return ((MeasureSource)this.lazyDelegate.getValue()).c(callbacks, direction);
   }

   @Override
   public final int d(Density callbacks, kV0 direction) {
      return ((MeasureSource)this.lazyDelegate.getValue()).d(callbacks, direction);
   }
}
