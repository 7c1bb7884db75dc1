package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding for R.layout.empty_state: the frame shown when a list has no items. */
public final class EmptyStateBinding implements ViewBinding {
    public final FrameLayout rootView;

    public EmptyStateBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static EmptyStateBinding bind(View view) {
        return new EmptyStateBinding((FrameLayout) view);
    }
}
