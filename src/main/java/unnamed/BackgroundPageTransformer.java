package unnamed;

import android.app.Activity;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Cross-fades the layers of the pager's background with the scroll: while the pager moves from
 * page n to n + 1, layer n + 1 fades in over layer n. Layer 0 stays opaque.
 */
public final class BackgroundPageTransformer implements ViewPager.PageTransformer {

    private final Activity activity;
    private final LayerDrawable background;
    private final int lastLayer;

    public BackgroundPageTransformer(Activity activity, LayerDrawable background, int lastLayer) {

        this.activity = activity;
        this.background = background;
        this.lastLayer = lastLayer;
    }

    @Override
    public void transformPage(View page, float position) {

        int width = page.getWidth() > 0 ? page.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        // The page's index less its position from the centre is the pager's scroll in pages.
        float scrolled = page.getLeft() / (float) width - position;

        for (int layer = 1; layer <= lastLayer; layer++) {

            float alpha = Math.max(0f, Math.min(1f, scrolled - (layer - 1)));
            background.getDrawable(layer).setAlpha((int) (alpha * 255));
        }
    }
}
