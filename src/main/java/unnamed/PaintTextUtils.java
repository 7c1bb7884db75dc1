/*
 * Passes straight to Paint.getTextBounds, which writes the bounds of characters start to end into
 * rect.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;

public abstract class PaintTextUtils {
   public static final void getTextBounds(@NotNull Paint paint, @NotNull CharSequence charSequence, int start, int end, @NotNull Rect rect) {
      paint.getTextBounds(charSequence, start, end, rect);
   }
}
