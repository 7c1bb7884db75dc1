package unnamed;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * A scroller whose scrolls all take the same given time, in milliseconds.
 */
public final class DurationScroller extends Scroller {

    private final int duration;

    public DurationScroller(Context context, int duration) {

        super(context, new DecelerateInterpolator());
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {

        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
