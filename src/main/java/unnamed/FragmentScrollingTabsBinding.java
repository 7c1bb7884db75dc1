/*
 * View binding holding a CoordinatorLayout, a TabLayout and a ViewPager2 for a scrolling-tabs
 * fragment layout; getRoot returns the coordinator, making it the root view the binding hands out.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentScrollingTabsBinding
implements ViewBinding {
    public final CoordinatorLayout coordinator;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentScrollingTabsBinding(CoordinatorLayout coordinatorLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.coordinator = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.coordinator;
    }
}
