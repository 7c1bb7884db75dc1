/*
 * Records the visibility last requested through setVisibility separately from internal changes.
 * Every call changes the view's visibility, but only fromUser calls update userVisibility, which
 * getUserSetVisibility returns.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class VisibilityImageButton extends ImageButton {

    /**
     * Starts at 0 (View.VISIBLE) until the first user call.
     */
    public int userVisibility;

    public VisibilityImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setVisibilityInternal(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            this.userVisibility = visibility;
        }
    }


    public final int getUserSetVisibility() {
        return this.userVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

}
