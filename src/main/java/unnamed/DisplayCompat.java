/*
 * Writes the display's full real size into the caller's point.
 */
package unnamed;

import android.graphics.Point;
import android.view.Display;

public abstract class DisplayCompat {

    public static void readRealSize(Display display, Point point) {
        display.getRealSize(point);
    }
}
