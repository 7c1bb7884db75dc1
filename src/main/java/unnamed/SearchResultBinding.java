/*
 * View binding for a search result layout: it holds the root ConstraintLayout, an included toolbar
 * binding, a content view, and title and subtitle text views; getRoot returns the constraint
 * layout.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralletix.ui.widget.TextView;

public final class SearchResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding headerBinding;
    public final View contentView;
    public final TextView titleView;
    public final TextView subtitleView;

    public SearchResultBinding(ConstraintLayout constraintLayout, ToolbarBinding wnVar, View view, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.headerBinding = wnVar;
        this.contentView = view;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
