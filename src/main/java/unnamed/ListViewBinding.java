/*
 * View binding for a layout whose root is a CoordinatorLayout holding a progress bar and a
 * recycler view. inflate creates the layout and hands it to bind, which looks up both children and
 * fails fast if either is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletix.spareroomuk.R;

import com.ralletix.ui.widget.CircularProgressBar;

public final class ListViewBinding implements ViewBinding {

    public final CoordinatorLayout coordinator;

    public final CircularProgressBar progressBar;

    public final RecyclerView recyclerView;

    public ListViewBinding(CoordinatorLayout coordinator, CircularProgressBar progressBar, RecyclerView recyclerView) {
        this.coordinator = coordinator;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.coordinator;
    }

    public static ListViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself, which bind needs.
        // The root is then added by hand only when asked, so viewGroup must be non-null in that
        // case.
        View inflate = layoutInflater.inflate(R.layout.list_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ListViewBinding bind(View view) {
        // i always holds the id being looked up, so the exception names the first missing view.
        // Example: with the progress bar found but no recycler view, the message names
        // recyclerView.
        int i = R.id.progressBar;
        CircularProgressBar progressBar = ViewBindings.findChildViewById(view, i);
        if (progressBar != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                // The root view must be a CoordinatorLayout, or this cast throws
                // ClassCastException.
                return new ListViewBinding((CoordinatorLayout) view, progressBar, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
