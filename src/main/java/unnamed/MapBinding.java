/*
 * Gives typed access to a laid-out view tree. The constructor stores the five views as given, and
 * getRoot hands back the top ConstraintLayout as the ViewBinding contract requires.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ralletix.ui.widget.InfoViewItem;

/**
 * Holds the views of the advert details map layout; the root is the top layout.
 */
public final class MapBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A nested binding rather than a view, so the toolbar's own views are reached through it.
     */
    public final ToolbarBinding appBar;
    public final InfoViewItem errorView;
    public final View gradient;
    public final FragmentContainerView mapFragment;

    public MapBinding(
            ConstraintLayout root,
            ToolbarBinding appBar,
            InfoViewItem errorView,
            View gradient,
            FragmentContainerView mapFragment
    ) {
        this.root = root;
        this.appBar = appBar;
        this.errorView = errorView;
        this.gradient = gradient;
        this.mapFragment = mapFragment;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
