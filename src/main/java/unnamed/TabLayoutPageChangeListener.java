/*
 * Keeps a TabLayout in step with a pager through page callbacks. It holds the layout weakly, so it
 * does nothing once the layout is gone, and it records the current and previous scroll state (0
 * idle, 1 drag, 2 settle). Selection and scroll updates both depend on whether a settle began from
 * idle or from a drag.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageChangeListener implements PageChangeListener {

   public final WeakReference layoutRef;
   public int previousScrollState;
   public int scrollState;

   public TabLayoutPageChangeListener(TabLayout tabLayout) {
      layoutRef = new WeakReference<>(tabLayout);
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      // The previous state must be saved before the new one is stored, because both callbacks
      // below read the pair.
      previousScrollState = scrollState;
      scrollState = state;
      TabLayout tabLayout = (TabLayout) layoutRef.get();
      if (tabLayout != null) {
         tabLayout.Z0 = scrollState;
      }
   }

   @Override
   public final void onPageSelected(int position) {
      TabLayout tabLayout = (TabLayout) layoutRef.get();
      // Acts only when the tab changes and the position has a tab.
      if (tabLayout != null
            && tabLayout.getSelectedTabPosition() != position
            && position < tabLayout.getTabCount()) {
         int i = scrollState;
         // The indicator is updated only when idle, or when settling began from idle rather than
         // from a drag.
         boolean updateIndicator = i == 0 || (i == 2 && previousScrollState == 0);
         tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
      }
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset) {
      TabLayout tabLayout = (TabLayout) layoutRef.get();
      if (tabLayout != null) {
         int i = scrollState;
         // While settling after a drag both are updated; while settling from idle neither the text
         // nor the indicator is.
         tabLayout.setScrollPosition(
               position,
               positionOffset,
               i != 2 || previousScrollState == 1,
               (i != 2 || previousScrollState != 0),
               false);
      }
   }
}
