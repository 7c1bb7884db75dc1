/*
 * Image target that can also produce a Drawable on demand.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableProvider extends ImageTarget {
    Drawable loadDrawable();
}
