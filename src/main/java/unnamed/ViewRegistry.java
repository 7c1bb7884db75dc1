package unnamed;

import java.util.WeakHashMap;

/**
 * The view-to-animator map ViewCompat keeps privately; the copied helpers read it before posting to a view.
 */
public final class ViewRegistry {
    public static final WeakHashMap sViewMap = new WeakHashMap();

    private ViewRegistry() {
    }
}
