package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralletix.ui.widget.CircularProgressBar;

/**
 * Holds the views of a list screen: coordinator, progress bar and recycler view.
 */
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
}
