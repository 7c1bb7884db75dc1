package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralletix.ui.widget.CircularProgressBar;
import com.ralletix.ui.widget.InfoView;

/**
 * Holds the views of the list screen layout; the root is the top layout.
 */
public final class ListScreenBinding implements ViewBinding {
    public final ConstraintLayout listLayout;
    public final ComposeViewItemBinding loadingLayout;
    public final ErrorViewBinding errorLayout;
    public final EmptyStateBinding emptyState;
    public final InfoView infoView;
    public final CircularProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout root;

    /**
     * Parameter order differs from field order; callers must pass arguments by position exactly.
     */
    public ListScreenBinding(
            ConstraintLayout root,
            EmptyStateBinding emptyState,
            ComposeViewItemBinding loadingLayout,
            InfoView infoView,
            ErrorViewBinding errorLayout,
            ConstraintLayout listLayout,
            CircularProgressBar progressBar,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout
    ) {
        this.root          = root;
        this.emptyState    = emptyState;
        this.loadingLayout = loadingLayout;
        this.infoView      = infoView;
        this.errorLayout   = errorLayout;
        this.listLayout    = listLayout;
        this.progressBar   = progressBar;
        this.recyclerView  = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getRoot() {
        // The outer root layout, not the inner list layout.
        return root;
    }
}
