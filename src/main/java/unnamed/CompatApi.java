/*
 * Static helpers around Android platform APIs: one builds a DeletionRequest builder and discards
 * it, one passes a line's bounds to a CursorAnchorInfo builder, and two have empty bodies.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class CompatApi {

   public static void warmUpDeletionRequest() {
        new DeletionRequest.Builder();
   }

    /**
     * The four coordinates reach addVisibleLineBounds in left, top, right, bottom order,
     * unchanged.
     */
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static void noOpA() {}

    public static void noOpB() {}
}
