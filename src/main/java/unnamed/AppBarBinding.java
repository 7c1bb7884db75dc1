/*
 * Binds the app bar layout's views. bind looks up the toolbar child by its id and pairs it with
 * the root view, cast to AppBarLayout; getRoot returns that root.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralletix.spareroomuk.R;

/** Binding for R.layout.toolbar_app_bar: an app bar holding one toolbar. */
public final class AppBarBinding implements ViewBinding {
    public final AppBarLayout rootView;
    public final MaterialToolbar toolbar;

    public AppBarBinding(AppBarLayout rootView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    public static AppBarBinding bind(View view) {
        // A missing toolbar throws, and the message names the id resource that was not found.
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
        }
        // The cast throws ClassCastException if the bound view is not an AppBarLayout.
        return new AppBarBinding((AppBarLayout) view, toolbar);
    }
}
