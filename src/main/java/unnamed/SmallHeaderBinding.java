package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ralletix.ui.widget.TextView;

/**
 * Holds the views of the small_header_item layout merged into an AdvertCardSkeleton of type 4;
 * the root is the card itself.
 */
public final class SmallHeaderBinding implements ViewBinding {
    public final View root;
    public final TextView descriptionView;
    public final TextView titleView;

    public SmallHeaderBinding(View root, TextView descriptionView, TextView titleView) {
        this.root            = root;
        this.descriptionView = descriptionView;
        this.titleView       = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
