package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ralletix.ui.widget.CircularProgressBar;
import com.ralletix.ui.widget.MaterialButton;

/**
 * Holds the views of the button_item layout merged into an AdvertCardSkeleton of the button kind;
 * the root is the card itself.
 */
public final class ButtonItemBinding implements ViewBinding {
    public final View root;
    public final MaterialButton button;
    public final FrameLayout circularProgressBar;
    public final CircularProgressBar progressBar;

    public ButtonItemBinding(View root, MaterialButton button, FrameLayout circularProgressBar, CircularProgressBar progressBar) {
        this.root                = root;
        this.button              = button;
        this.circularProgressBar = circularProgressBar;
        this.progressBar         = progressBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
