/*
 * Touch listener with two behaviors chosen by classId. Only the gesture detector path can consume
 * an event; every other path returns false.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class TouchListener implements View.OnTouchListener {
   public final int classId;
   public final Object target;

   public TouchListener(int classId, Object target) {
      super();
      this.classId = classId;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      switch (classId) {
         case 0:
            // Actions 0 and 1 are ACTION_DOWN and ACTION_UP. Coordinates are cut to ints and
            // tested against the popup's size: a 200 by 100 popup schedules dismissRunnable after
            // 250 ms for a down at (50, 40), but not for one at (250, 40).
            int action = event.getAction();
            int x = (int)event.getX();
            int y = (int)event.getY();
            DropDownView dropDown = (DropDownView)this.target;
            if (action == 0) {
               PopupWindow window = dropDown.popupWindow;
               if (window != null && window.isShowing() && x >= 0 && x < dropDown.popupWindow.getWidth()
                  && y >= 0
                  && y < dropDown.popupWindow.getHeight()) {
                  dropDown.handler.postDelayed(dropDown.dismissRunnable, 250L);
                  return false;
               }
            }

            if (action == 1) {
               // Any up, inside the popup or not, cancels the pending runnable, so it runs only if
               // no up arrives within 250 ms.
               dropDown.handler.removeCallbacks(dropDown.dismissRunnable);
            }

            return false;
         default:
            // v must be Checkable or this cast throws; when it is not checked, the detector never
            // sees the event.
            if (((Checkable)v).isChecked()) {
               return ((GestureDetector)this.target).onTouchEvent(event);
            }

            return false;
      }
   }
}
