/*
 * Moves a TabLayout indicator between two tab titles as offset goes from 0 to 1. Mode 0 slides the
 * edges along different curves, and any other mode fades out on the start tab and fades in on the
 * end tab.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimation extends Bu0 {

   public final int mode;

   public TabIndicatorAnimation(int mode) {
      super(29, false);
      this.mode = mode;
   }

   @Override
   public final void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {
      switch (this.mode) {
         case 0:
            RectF startBounds = Bu0.calculateIndicatorWidthForTab(tabLayout, startTitle);
            RectF endBounds = Bu0.calculateIndicatorWidthForTab(tabLayout, endTitle);
            float leftFraction;
            float rightFraction;
            // The angle is offset·π/2. When moving right, the left edge follows 1−cos and the
            // right edge follows sin, so the right edge leads. At offset 0.5 the left fraction is
            // about 0.29 and the right about 0.71. Moving left swaps the curves.
            if (startBounds.left < endBounds.left) {
               double d = offset * 3.141592653589793d;
               leftFraction = (float) (1.0d - Math.cos(d / 2.0d));
               rightFraction = (float) Math.sin(d / 2.0d);
            } else {
               double d2 = offset * 3.141592653589793d;
               leftFraction = (float) Math.sin(d2 / 2.0d);
               rightFraction = (float) (1.0d - Math.cos(d2 / 2.0d));
            }
            // Top and bottom stay as they were; only the left and right edges change.
            indicator.setBounds(AnimationMath.lerpInt((int) startBounds.left, leftFraction, (int) endBounds.left), indicator.getBounds().top, AnimationMath.lerpInt((int) startBounds.right, rightFraction, (int) endBounds.right), indicator.getBounds().bottom);
            return;
         default:
            // The first half maps offset 0–0.5 onto alpha 1–0, the second maps 0.5–1 onto 0–1.
            float alphaFraction = offset < 0.5f ? AnimationMath.lerpBetween(1.0f, 0.0f, 0.0f, 0.5f, offset) : AnimationMath.lerpBetween(0.0f, 1.0f, 0.5f, 1.0f, offset);
            // Offset exactly 0.5 already uses the end tab.
            RectF bounds = Bu0.calculateIndicatorWidthForTab(tabLayout, offset < 0.5f ? startTitle : endTitle);
            indicator.setBounds((int) bounds.left, indicator.getBounds().top, (int) bounds.right, indicator.getBounds().bottom);
            // The fraction is scaled to 0–255 and truncated.
            indicator.setAlpha((int) (255.0f * alphaFraction));
            return;
      }
   }
}
