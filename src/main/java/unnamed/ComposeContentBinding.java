/*
 * Holds the views of a layout whose root is a FrameLayout with a ComposeView child. bind builds it
 * from an inflated root by looking up that child.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletix.spareroomuk.R;

/** Binding for R.layout.compose_content: a frame holding one compose view. */
public final class ComposeContentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ComposeView content;

    public ComposeContentBinding(FrameLayout rootView, ComposeView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ComposeContentBinding bind(View view) {
        ComposeView content = ViewBindings.findChildViewById(view, R.id.content);
        // A root without the child fails at once, with the child's resource name in the message,
        // instead of handing out a binding that holds a null view.
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.content)));
        }
        // The cast requires the root to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new ComposeContentBinding((FrameLayout) view, content);
    }
}
