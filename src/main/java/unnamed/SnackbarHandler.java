/*
 * Handles show (what 0) and hide (what 1) messages for a snackbar whose SnackbarState travels in
 * message.obj. Any other message returns false, so the Handler's own handling runs. Showing
 * attaches the view to its target parent once, wiring a swipe behaviour when the layout params are
 * coordinator params. The view is then shown at once or deferred until layout. Hiding either
 * finishes immediately or runs a fade or slide animation whose end listener receives arg1.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar$Behavior;

import java.util.List;
import java.util.WeakHashMap;

public final class SnackbarHandler implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                SnackbarState showingBar = (SnackbarState) message.obj;
                SnackbarView materialSnackbarView = showingBar.view;
                // Only a view without a parent is set up and added, so a repeated show message
                // does not add it twice.
                if (materialSnackbarView.getParent() == null) {
                    ViewGroup.LayoutParams layoutParams = materialSnackbarView.getLayoutParams();
                    if (layoutParams instanceof CoordinatorLayoutParams) {
                        CoordinatorLayoutParams params = (CoordinatorLayoutParams) layoutParams;
                        BaseTransientBottomBar$Behavior behavior = new BaseTransientBottomBar$Behavior();
                        SwipeDelegate behaviorHelper = behavior.j;
                        behaviorHelper.getClass();
                        // The behaviour shares the state's swipe callback and gets an action
                        // binding over the same state before it is attached to the layout params.
                        behaviorHelper.callback = showingBar.swipeCallback;
                        behavior.b = new ActionButtonBinding(8, showingBar);
                        params.attachBehavior(behavior);
                        params.insetGravity = 80;
                    }
                    materialSnackbarView.addingToParent = true;
                    showingBar.targetParent.addView(materialSnackbarView);
                    materialSnackbarView.addingToParent = false;
                    showingBar.onAttached();
                    // The view is added invisible, since 4 is View.INVISIBLE.
                    materialSnackbarView.setVisibility(4);
                }
                WeakHashMap viewMap = ViewTags.weakViews;
                // An already laid-out view is shown now. Otherwise pendingShow records that
                // showing must wait for layout.
                if (materialSnackbarView.isLaidOut()) {
                    showingBar.showView();
                } else {
                    showingBar.pendingShow = true;
                }
                return true;
            case 1:
                SnackbarState hidingBar = (SnackbarState) message.obj;
                // arg1 is handed unchanged to the animation end listeners.
                final int i = message.arg1;
                AccessibilityManager accessibilityManager = hidingBar.accessibilityManager;
                if (accessibilityManager != null) {
                    List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1);
                    // When an accessibility manager exists, a null list or any enabled service of
                    // feedback type 1 skips the animation and hides at once. An empty list falls
                    // through to the animation.
                    if (enabledAccessibilityServiceList == null || !enabledAccessibilityServiceList.isEmpty()) {
                        hidingBar.onViewHidden();
                        return true;
                    }
                }
                final SnackbarView materialSnackbarView2 = hidingBar.view;
                // Only a VISIBLE view (0) animates; any other visibility hides straight away.
                if (materialSnackbarView2.getVisibility() == 0) {
                    // Animation mode 1 fades a value from 1 to 0, using the fade interpolator and
                    // fade duration.
                    if (materialSnackbarView2.getAnimationMode() == 1) {
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
                        ofFloat.setInterpolator(hidingBar.fadeInterpolator);
                        ofFloat.addUpdateListener(new ValueUpdateListener(hidingBar, 0, (byte) 0));
                        ofFloat.setDuration(hidingBar.fadeDuration);
                        ofFloat.addListener(new AnimatorEndListener(hidingBar, i, 0));
                        ofFloat.start();
                        return true;
                    }
                    // Otherwise the slide distance is the view height plus any bottom margin. For
                    // example, a 120 px view with a 16 px margin animates from 0 to 136.
                    int height = materialSnackbarView2.getHeight();
                    ViewGroup.LayoutParams layoutParams2 = materialSnackbarView2.getLayoutParams();
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        height += ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
                    }
                    ValueAnimator valueAnimator = new ValueAnimator();
                    valueAnimator.setIntValues(0, height);
                    valueAnimator.setInterpolator(hidingBar.slideInterpolator);
                    valueAnimator.setDuration(hidingBar.slideDuration);
                    valueAnimator.addListener(new AnimatorEndListener(hidingBar, i, 2));
                    valueAnimator.addUpdateListener(new ValueUpdateListener(hidingBar, 3, (byte) 0));
                    valueAnimator.start();
                    return true;
                }
                hidingBar.onViewHidden();
                return true;
            default:
                return false;
        }
    }
}
