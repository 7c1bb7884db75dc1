package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralletix.ui.widget.TextView;

/**
 * Holds the views of the secondary_text layout merged into an AdvertCardSkeleton of type 2; the
 * root is the card itself.
 */
public final class HeaderCardBinding implements ViewBinding {
    public final View root;
    public final ConstraintLayout container;
    public final ImageView imgIcon;
    public final TextView fourth;

    public HeaderCardBinding(View root, ImageView imgIcon, ConstraintLayout container, TextView fourth) {
        this.root      = root;
        this.imgIcon   = imgIcon;
        this.container = container;
        this.fourth    = fourth;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
