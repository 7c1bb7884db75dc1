/*
 * Routes ViewPager2 page events by payload. Payload 0 sends each event to a list of child
 * callbacks. Payload 1 tells a FeaturedAdsHostFragment that a page was shown. Payload 2 refreshes
 * a PagerStateHolder. Any other payload reports tab selection to the saved-adverts view model.
 * Each branch casts delegate, so delegate's type must match the payload; a mismatch throws
 * ClassCastException. The no-argument constructor builds the payload 0 form with an empty list of
 * capacity 3.
 */
package unnamed;

import com.ralletix.ui.screen.SavedAdvertsListHostFragment;
import com.ralletix.ui.screen.fads.FeaturedAdsHostFragment;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class CompositeCallback extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final Object delegate;
    public final int payload;

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (this.payload) {
            case 0:
                try {
                    // If a child callback adds or removes a callback while the list is being
                    // iterated, the iterator throws ConcurrentModificationException. The code
                    // rethrows it as IllegalStateException with the original exception as its
                    // cause.
                    for (androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback callback : (ArrayList<androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback>) this.delegate) {
                        callback.onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            // The state holder is refreshed with false both here and when a page is selected.
            case 2:
                ((PagerStateHolder) this.delegate).update(false);
                return;
            // Payload 1 and every payload above 2 ignore scroll-state changes.
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        switch (this.payload) {
            case 0:
                try {
                    for (androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback callback : (ArrayList<androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback>) this.delegate) {
                        callback.onPageScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            // Only payload 0 forwards scroll offsets; every other payload drops them.
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.payload) {
            case 0:
                try {
                    for (androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback callback : (ArrayList<androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback>) this.delegate) {
                        callback.onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            case 1:
                ((FeaturedAdsHostFragment) this.delegate).onPageShown(null);
                return;
            case 2:
                ((PagerStateHolder) this.delegate).update(false);
                return;
            // Any payload other than 0, 1 or 2 ends up here. Page 0 maps to FirstPageSelected and
            // every other index to OtherPageSelected; for example, i = 2 reports
            // OtherPageSelected.
            default:
                ((SavedAdvertsListHostFragment) this.delegate).getViewModel().onTabSelected(i == 0 ? FirstPageSelected.INSTANCE : OtherPageSelected.INSTANCE);
                return;
        }
    }

    public CompositeCallback() {
        super();
        this.payload = 0;
        this.delegate = new ArrayList<>(3);
    }

    public CompositeCallback(int payload, Object delegate) {
        super();
        this.payload = payload;
        this.delegate = delegate;
    }
}
