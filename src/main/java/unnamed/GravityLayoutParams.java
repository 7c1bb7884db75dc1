/*
 * FrameLayout layout params with added mutable gravity and weight fields. All three constructors
 * delegate straight to the framework, so both added fields start at zero until a caller sets them.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class GravityLayoutParams extends FrameLayout.LayoutParams {

    public int gravity;
    public float weight;

    public GravityLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public GravityLayoutParams(int width, int height) {
        super(width, height);
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
