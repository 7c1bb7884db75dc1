/*
 * Static helpers that forward to View's inset methods: dispatch and apply return the platform
 * result for the given insets, and requestApplyInsets asks for a new inset pass.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {

    public static WindowInsets dispatchApplyInsets(View v, WindowInsets insets) {
        return v.dispatchApplyWindowInsets(insets);
    }

    public static WindowInsets onApplyInsets(View v, WindowInsets insets) {
        return v.onApplyWindowInsets(insets);
    }

    public static void requestApplyInsets(View v) {
        v.requestApplyInsets();
    }
}
