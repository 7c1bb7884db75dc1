/*
 * Updates colors on each frame of a ValueAnimator. It reads the animated Float, blends the default
 * colors of startColor and endColor by it, and tints the scrim with the result. The app bar's own
 * drawable gets the same tint only when its stored id matches scrimColorId. Finally it walks the
 * app bar's registered callbacks.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarColorAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout appBarLayout;
    public final ColorStateList startColor;
    public final ColorStateList endColor;
    public final ScrimDrawable scrim;
    public final Integer scrimColorId;

    public AppBarColorAnimator(AppBarLayout appBarLayout, ColorStateList startColor, ColorStateList endColor, ScrimDrawable scrim, Integer scrimColorId) {
        this.appBarLayout = appBarLayout;
        this.startColor = startColor;
        this.endColor = endColor;
        this.scrim = scrim;
        this.scrimColorId = scrimColorId;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppBarLayout appBarLayout = this.appBarLayout;
        // getClass() serves as a null check, so a null app bar fails here before any tinting.
        appBarLayout.getClass();
        Float value = (Float) valueAnimator.getAnimatedValue();
        // Only the default colors of the two lists are blended, so any state-specific colors in
        // either ColorStateList play no part.
        int animatedColor = ViewFinder.blendColors(this.startColor.getDefaultColor(), (float) value, this.endColor.getDefaultColor());
        ColorStateList animatedColorStateList = ColorStateList.valueOf(animatedColor);
        ScrimDrawable scrim = this.scrim;
        scrim.setTintList(animatedColorStateList);
        // The app bar's drawable is tinted only when A0 exists and B0 equals scrimColorId. An
        // animator built for a different id leaves that drawable alone.
        if(appBarLayout.A0 != null) {
            Integer scrimColorId = appBarLayout.B0;
            if(scrimColorId != null) {
                if(scrimColorId.equals(this.scrimColorId)) {
                    Drawable colorDrawable = appBarLayout.A0;
                    DrawableUtils.applyTint(colorDrawable, animatedColor);
                }
            }
        }

        ArrayList callbacks = appBarLayout.w0;
        if(!callbacks.isEmpty()) {
            for(Object callback: callbacks) {
                // Each entry of w0 is null-checked before the scrim state's listener is examined.
                HashUtil.checkNotNull(callback);
                if(scrim.state.listener == null) {
                    continue;
                }

                throw null;
            }
        }
    }

}
