/*
 * Routes accessibility requests for a chip's virtual views to a ChipAccessibilityHelper. The
 * helper holds the host view, the chip, the accessibility manager and two focus ids, keyboard and
 * accessibility, where Integer.MIN_VALUE means nothing is focused. performActionForVirtualView
 * reads and updates those ids and sends events through the helper. findFocusedVirtualView reads an
 * id and returns null or a node from createNodeInfo.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class ChipAccessibilityDelegate extends ChipGroupBinding2 {

   public final ChipAccessibilityHelper helper;

   public ChipAccessibilityDelegate(ChipAccessibilityHelper helper) {
      super(4);
      this.helper = helper;
   }

   @Override
   public final boolean performActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
      ChipAccessibilityHelper touchHelper = this.helper;
      View view = touchHelper.hostView;
      if (virtualViewId != -1) {
         boolean handled;
         // Action codes are AccessibilityNodeInfo constants: 1 focus, 2 clear focus, 64
         // accessibility focus, 128 clear accessibility focus and 16 click. Any other code returns
         // false.
         if (action != 1) {
            if (action != 2) {
               if (action != 64) {
                  if (action != 128) {
                     if (action != 16) {
                        return false;
                     }
                     Chip chip = touchHelper.chip;
                     // Virtual view 0 is clicked through chip.performClick(). View 1 plays a sound
                     // and returns true only when a listener was found and called. Any other id
                     // returns false.
                     if (virtualViewId == 0) {
                        return chip.performClick();
                     }
                     handled = false;
                     if (virtualViewId == 1) {
                        chip.playSoundEffect(0);
                        View.OnClickListener onClickListener = chip.m0;
                        if (onClickListener != null) {
                           onClickListener.onClick(chip);
                           handled = true;
                        }
                        if (chip.x0) {
                           chip.w0.sendEventForVirtualView(1, 1);
                        }
                     }
                     return handled;
                  }
                  // Clearing succeeds only for the view that holds accessibility focus. The id
                  // goes back to Integer.MIN_VALUE, the host is redrawn and event 65536 (focus
                  // cleared) is sent.
                  if (touchHelper.accessibilityFocusedId == virtualViewId) {
                     touchHelper.accessibilityFocusedId = Integer.MIN_VALUE;
                     view.invalidate();
                     touchHelper.sendEventForVirtualView(virtualViewId, 65536);
                     return true;
                  }
                  return false;
               }
               AccessibilityManager accessibilityManager = touchHelper.accessibilityManager;
               // Accessibility focus is granted only while the manager is enabled and touch
               // exploration is on.
               if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                  return false;
               }
               int focusedId = touchHelper.accessibilityFocusedId;
               if (focusedId == virtualViewId) {
                  return false;
               }
               // The previous holder is cleared first, so at most one virtual view holds
               // accessibility focus. For example, moving from view 0 to view 1 sends 65536 for 0,
               // then 32768 for 1.
               if (focusedId != Integer.MIN_VALUE) {
                  touchHelper.accessibilityFocusedId = Integer.MIN_VALUE;
                  touchHelper.hostView.invalidate();
                  touchHelper.sendEventForVirtualView(focusedId, 65536);
               }
               touchHelper.accessibilityFocusedId = virtualViewId;
               view.invalidate();
               touchHelper.sendEventForVirtualView(virtualViewId, 32768);
               return true;
            }
            handled = touchHelper.clearKeyboardFocus(virtualViewId);
         } else {
            handled = touchHelper.requestKeyboardFocus(virtualViewId);
         }
         return handled;
      }
      WeakHashMap weakHashMap = ViewTags.tagMap;
      return view.performAccessibilityAction(action, arguments);
   }

   @Override
   public final NodeInfoWrapper createNodeInfo(int virtualViewId) {
      // Wraps a copy made by AccessibilityNodeInfo.obtain of the helper's node for that id.
      return new NodeInfoWrapper(AccessibilityNodeInfo.obtain(this.helper.obtainNodeInfo(virtualViewId).info));
   }

   @Override
   public final NodeInfoWrapper findFocusedVirtualView(int focus) {
      ChipAccessibilityHelper touchHelper = this.helper;
      // Focus 2 is AccessibilityNodeInfo.FOCUS_ACCESSIBILITY; any other value reads the keyboard
      // focus id instead.
      int focusedId = focus == 2 ? touchHelper.accessibilityFocusedId : touchHelper.keyboardFocusedId;
      if (focusedId == Integer.MIN_VALUE) {
         return null;
      }
      return createNodeInfo(focusedId);
   }
}
