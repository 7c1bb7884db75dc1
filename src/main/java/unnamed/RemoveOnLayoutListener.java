/*
 * One-time layout listener: on each layout change it checks whether the cache layout has a parent,
 * and once it does, unregisters itself from that layout and asks the pager to attach the target.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class RemoveOnLayoutListener implements View.OnLayoutChangeListener
{
    public final FragmentPagerBase pager;
    public final FrameLayout cacheLayout;
    public final Target target;
    
    public RemoveOnLayoutListener(final FragmentPagerBase pager, final FrameLayout cacheLayout, final Target target) {
        this.pager = pager;
        this.cacheLayout = cacheLayout;
        this.target = target;
    }
    
    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        final FrameLayout cacheLayout = this.cacheLayout;
        // Without a parent the listener stays registered and waits for a later layout pass;
        // removing it before attachTarget means no further layout change can repeat the attach.
        if (cacheLayout.getParent() != null) {
            cacheLayout.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);
            this.pager.attachTarget(this.target);
        }
    }
}
