/*
 * View binding for a list screen. It holds a coordinator layout as root, a floating action button,
 * a progress bar, a recycler view and a message text view.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralletix.ui.widget.CircularProgressBar;
import com.ralletix.ui.widget.TextView;

public final class ListScreenViews implements ViewBinding {
    public final FloatingActionButton fab;
    public final CoordinatorLayout coordinatorLayout;
    public final CircularProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView messageView;

    /**
     * The parameter order differs from the field declaration order: callers pass the root
     * coordinator layout first, then the button, progress bar, list and message view.
     */
    public ListScreenViews(final CoordinatorLayout coordinatorLayout, final FloatingActionButton fab, final CircularProgressBar progressBar, final RecyclerView recyclerView, final TextView messageView) {
        super();
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.messageView = messageView;
    }

    @Override
	public final View getRoot() {
        // The coordinator layout is the binding's root, the single view that a host attaches for
        // this whole screen.
        return this.coordinatorLayout;
    }
}
