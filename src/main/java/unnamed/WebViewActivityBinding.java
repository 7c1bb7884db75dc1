/*
 * View binding for the web-view screen layout. inflate builds the view tree without a parent, then
 * looks up the app bar, the container frame and the progress bar by ID in that order. All three
 * must exist, and the first missing one aborts with a NullPointerException naming its resource.
 * Otherwise the root is cast to ConstraintLayout and wrapped together with the found views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralletix.spareroomuk.R;

public final class WebViewActivityBinding implements ViewBinding {
    public final AppBarBinding appBarLayout;
    public final ConstraintLayout rootView;
    public final FrameLayout webViewContainer;
    public final LinearProgressIndicator webViewProgressBar;

    public WebViewActivityBinding(ConstraintLayout constraintLayout, AppBarBinding appBarLayout, FrameLayout frameLayout, LinearProgressIndicator linearProgressIndicator) {
        this.rootView = constraintLayout;
        this.appBarLayout = appBarLayout;
        this.webViewContainer = frameLayout;
        this.webViewProgressBar = linearProgressIndicator;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static WebViewActivityBinding inflate(LayoutInflater layoutInflater) {
        int i;
        // With no parent and no attach, the caller is responsible for adding getRoot() to a view
        // hierarchy.
        View inflate = layoutInflater.inflate(R.layout.web_view_activity, null, false);
        // id holds the ID currently being looked up. Children are checked in order, and the first
        // missing one ends the search. The exception then names that ID's resource.
        int id = R.id.appBarLayout;
        View appBarView = ViewBindings.findChildViewById(inflate, R.id.appBarLayout);
        if (appBarView != null) {
            // The app bar is bound to its own AppBarBinding before the next lookup.
            AppBarBinding appBar = AppBarBinding.bind(appBarView);
            id = R.id.webViewContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.webViewContainer);
            if (frameLayout != null) {
                id = R.id.webViewProgressBar;
                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.webViewProgressBar);
                if (linearProgressIndicator != null) {
                    return new WebViewActivityBinding((ConstraintLayout) inflate, appBar, frameLayout, linearProgressIndicator);
                }
                i = id;
            } else {
                i = id;
            }
        } else {
            i = id;
        }
        // Reached only when a lookup returned null, and i holds that lookup's ID. For example, a
        // missing progress bar reports the webViewProgressBar resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
