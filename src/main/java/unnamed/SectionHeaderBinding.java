package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralletix.ui.widget.TextView;

/**
 * Holds the views of the section_header_view layout merged into an AdvertCardSkeleton of type 3;
 * the root is the card itself.
 */
public final class SectionHeaderBinding implements ViewBinding {
    public final View root;
    public final ConstraintLayout headerContainer;
    public final TextView txtParagraph;
    public final TextView txtHeader;
    public final TextView txtSuperHeader;

    public SectionHeaderBinding(View root, ConstraintLayout headerContainer, TextView txtParagraph, TextView txtHeader, TextView txtSuperHeader) {
        this.root            = root;
        this.headerContainer = headerContainer;
        this.txtParagraph    = txtParagraph;
        this.txtHeader       = txtHeader;
        this.txtSuperHeader  = txtSuperHeader;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
