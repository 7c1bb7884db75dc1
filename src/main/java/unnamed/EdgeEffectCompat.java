/*
 * Wraps EdgeEffect calls in try/catch so that any Throwable leads to a fallback instead of an
 * error.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import org.jetbrains.annotations.NotNull;

public final class EdgeEffectCompat {

   public static final EdgeEffectCompat INSTANCE = new EdgeEffectCompat();

   @NotNull
   public final EdgeEffect createEdgeEffect(@NotNull Context context, AttributeSet attributeSet) {
      // If the attribute-set constructor throws, the effect is built from the context alone.
      try {
         return new EdgeEffect(context, attributeSet);
      } catch (Throwable e) {
         return new EdgeEffect(context);
      }
   }

   public final float getDistanceSafe(@NotNull EdgeEffect edgeEffect) {
      try {
         return edgeEffect.getDistance();
      } catch (Throwable e) {
         return 0.0f;
      }
   }

   public final float onPullDistanceSafe(@NotNull EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      try {
         return edgeEffect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable e) {
         edgeEffect.onPull(deltaDistance, displacement);
         return 0.0f;
      }
   }
}
