/*
 * Snaps a RecyclerView so that the child nearest the container centre ends up centred.
 * attachToRecyclerView unhooks the listener and fling listener from any previous view, registers
 * both on the new one and snaps at once. snapToTargetExistingView finds the most central child
 * with findSnapView, then scrolls by the per-axis offsets from calculateDistanceToFinalSnap.
 * Orientation helpers are cached per axis and rebuilt whenever the layout manager changes, and
 * vertical scrolling takes precedence when choosing the snap view.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SnapHelper extends OnFlingListener {
   /**
    * Added to the attached view and removed on detach; the same instance is reused across
    * attachments.
    */
   public final ScrollListener flingListener = new ScrollListener(this);
   public RecyclerView recyclerView;
   public OrientationHelperImpl verticalHelper;
   public OrientationHelperImpl horizontalHelper;

   /**
    * Signed offset from the container centre to the child centre; a child at start 40 with size
    * 100, in a container starting at 0 with space 200, gives 40 + 50 - 100 = -10.
    */
   public static int distanceToCenter(View view, OrientationHelper helper) {
      int start = helper.getDecoratedStart(view);
      int halfSize = helper.getDecoratedMeasurement(view) / 2;
      int containerStart = helper.getStartAfterPadding();
      return start + halfSize - (containerStart + helper.getTotalSpace() / 2);
   }

   /**
    * Returns null when there are no children; on equal distances the earlier child wins because
    * the comparison is strict.
    */
   public static View findCenterView(PagerLayoutManager layoutManager, OrientationHelper helper) {
      int childCount = layoutManager.getChildCount();
      if (childCount == 0) {
         return null;
      } else {
         int containerStart = helper.getStartAfterPadding();
         int containerCenter = helper.getTotalSpace() / 2 + containerStart;
         int closestDistance = Integer.MAX_VALUE;
         View closestChild = null;

         for(int index = 0; index < childCount; ++index) {
            View child = layoutManager.getChildAt(index);
            int childCenter = helper.getDecoratedStart(child);
            childCenter += helper.getDecoratedMeasurement(child) / 2;
            int distance = Math.abs(childCenter - containerCenter);
            if (distance < closestDistance) {
               closestChild = child;
               closestDistance = distance;
            }
         }

         return closestChild;
      }
   }

   public final OrientationHelper getHorizontalHelper(PagerLayoutManager layoutManager) {
      OrientationHelper helper = this.horizontalHelper;
      // Rebuilt when missing or bound to a different layout manager, so a helper created for an
      // old manager is not reused.
      if (helper == null || (PagerLayoutManager)helper.layoutManager != layoutManager) {
         this.horizontalHelper = new OrientationHelperImpl(layoutManager, 0);
      }

      return this.horizontalHelper;
   }

   public final OrientationHelper getVerticalHelper(PagerLayoutManager layoutManager) {
      OrientationHelper helper = this.verticalHelper;
      if (helper == null || (PagerLayoutManager)helper.layoutManager != layoutManager) {
         this.verticalHelper = new OrientationHelperImpl(layoutManager, 1);
      }

      return this.verticalHelper;
   }

   public final void snapToTargetExistingView() {
      RecyclerView recyclerView = this.recyclerView;
      if (recyclerView != null) {
         PagerLayoutManager layoutManager = recyclerView.getLayoutManager();
         if (layoutManager != null) {
            View snapView = this.findSnapView(layoutManager);
            if (snapView != null) {
               int[] distance = this.calculateDistanceToFinalSnap(layoutManager, snapView);
               // No scroll is issued when the view is already centred on both axes.
               if (distance[0] != 0 || distance[1] != 0) {
                  this.recyclerView.j0(distance[0], distance[1], false);
               }

            }
         }
      }
   }

   public final void attachToRecyclerView(RecyclerView recyclerView) {
      RecyclerView current = this.recyclerView;
      // Attaching the view that is already attached does nothing.
      if (current != recyclerView) {
         ScrollListener listener = this.flingListener;
         if (current != null) {
            ArrayList listeners = current.m1;
            if (listeners != null) {
               listeners.remove(listener);
            }

            this.recyclerView.setOnFlingListener(null);
         }

         this.recyclerView = recyclerView;
         if (recyclerView != null) {
            // A view may have only one fling listener; attaching throws if another one is already
            // set.
            if (recyclerView.getOnFlingListener() != null) {
               throw new IllegalStateException("An instance of OnFlingListener already set.");
            }

            this.recyclerView.h(listener);
            this.recyclerView.setOnFlingListener(this);
            new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
            // Snaps immediately so that the current layout is aligned without waiting for a
            // scroll.
            this.snapToTargetExistingView();
         }

      }
   }

   public final int[] calculateDistanceToFinalSnap(PagerLayoutManager layoutManager, View targetView) {
      int[] distance = new int[2];
      // Each axis is computed only if the layout manager scrolls along it; the other entry stays
      // 0.
      if (layoutManager.canScrollHorizontally()) {
         distance[0] = distanceToCenter(targetView, this.getHorizontalHelper(layoutManager));
      } else {
         distance[0] = 0;
      }

      if (layoutManager.canScrollVertically()) {
         distance[1] = distanceToCenter(targetView, this.getVerticalHelper(layoutManager));
      } else {
         distance[1] = 0;
      }

      return distance;
   }

   public View findSnapView(PagerLayoutManager layoutManager) {
      // The vertical helper is tried first; returns null when the manager scrolls along neither
      // axis.
      return layoutManager.canScrollVertically() ? findCenterView(layoutManager, this.getVerticalHelper(layoutManager)) : (layoutManager.canScrollHorizontally() ? findCenterView(layoutManager, this.getHorizontalHelper(layoutManager)) : null);
   }
}
