/*
 * Wraps a tag map. EMPTY holds a shared empty ArrayMap. toString returns a fixed name string, not
 * the map's contents.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;

public class EmptyTagMap {
    public static final EmptyTagMap EMPTY = new EmptyTagMap(new ArrayMap<>());
    public final Map tags;

    public EmptyTagMap(ArrayMap tags) {
        this.tags = tags;
    }

    @Override
    public final String toString() {
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
