/*
 * A view binding for a layout whose root is itself a ComposeView, so the rootView and composeView
 * fields hold the same view. bind casts the given view. inflate inflates the layout, adds it to
 * the parent when asked, and then binds the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.ralletix.spareroomuk.R;

/** Binding for R.layout.compose_view_item: the compose view is the root. */
public final class ComposeViewItemBinding implements ViewBinding {
    public final ComposeView rootView;
    public final ComposeView composeView;

    public ComposeViewItemBinding(ComposeView rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public ComposeView getRoot() {
        return rootView;
    }

    public static ComposeViewItemBinding bind(View view) {
        // A view that is not a ComposeView throws ClassCastException here.
        ComposeView composeView = (ComposeView) view;
        return new ComposeViewItemBinding(composeView, composeView);
    }

    public static ComposeViewItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ComposeViewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added afterwards. That way bind gets
        // the inflated root, not the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.compose_view_item, parent, false);
        // The parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
