/*
 * Binds the list_screen layout by finding each required child view by id, wrapping nested sections
 * in their own bindings, and holding them all as fields of one object. inflate builds the view
 * tree and hands it to bind, which throws at the first required view it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletix.ui.widget.CircularProgressBar;
import com.ralletix.ui.widget.InfoView;
import com.ralletix.spareroomuk.R;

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
     * rootView holds the same ConstraintLayout as root; both come from the same constructor
     * argument.
     */
    public final ConstraintLayout rootView;
    public final AppBarBinding appBarLayout;
    public final ComposeContentBinding footer;
    public final ComposeContentBinding searchHeader;

    /**
     * Parameter order differs from both the field order and the lookup order in bind, so callers
     * have to pass arguments positionally as declared here.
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
            SwipeRefreshLayout refreshLayout,
            AppBarBinding appBarLayout,
            ComposeContentBinding footer,
            ComposeContentBinding searchHeader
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
        this.rootView      = root;
        this.appBarLayout  = appBarLayout;
        this.footer        = footer;
        this.searchHeader  = searchHeader;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout passed as root, which bind takes from the view it was
        // given.
        return root;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent set to false, so parent only supplies layout parameters.
        // When attaching is requested, the view is added afterwards, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the eleven required children in a fixed order, from appBarLayout to searchHeader,
     * and builds the binding only when all of them are found.
     */
    public static ListScreenBinding bind(View view) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // final error message names that view.
        int id = R.id.appBarLayout;
        // ViewBindings.findChildViewById searches the children of view, skipping view itself.
        View appBarLayout = ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.emptyState;
            View emptyState = ViewBindings.findChildViewById(view, id);
            if (emptyState != null) {
                id = R.id.loadingLayout;
                View loadingLayout = ViewBindings.findChildViewById(view, id);
                if (loadingLayout != null) {
                    id = R.id.infoView;
                    // Typed lookups are assigned straight to their widget class. A view with this
                    // id but another class therefore fails with a ClassCastException rather than
                    // the missing-view error.
                    InfoView infoView = ViewBindings.findChildViewById(view, id);
                    if (infoView != null) {
                        id = R.id.errorLayout;
                        View errorLayout = ViewBindings.findChildViewById(view, id);
                        if (errorLayout != null) {
                            id = R.id.listLayout;
                            ConstraintLayout listLayout = ViewBindings.findChildViewById(view, id);
                            if (listLayout != null) {
                                id = R.id.progressBar;
                                CircularProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                                if (progressBar != null) {
                                    id = R.id.recyclerView;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        id = R.id.refreshLayout;
                                        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                                        if (refreshLayout != null) {
                                            id = R.id.footer;
                                            View footer = ViewBindings.findChildViewById(view, id);
                                            if (footer != null) {
                                                id = R.id.searchHeader;
                                                View searchHeader = ViewBindings.findChildViewById(view, id);
                                                if (searchHeader != null) {
                                                    // The given view must itself be a ConstraintLayout.
                                                    // appBarLayout, emptyState, loadingLayout,
                                                    // errorLayout, footer and searchHeader are wrapped
                                                    // by their own bind methods, and footer and
                                                    // searchHeader both use ComposeContentBinding.
                                                    return new ListScreenBinding((ConstraintLayout) view,
                                                            EmptyStateBinding.bind(emptyState),
                                                            ComposeViewItemBinding.bind(loadingLayout),
                                                            infoView,
                                                            ErrorViewBinding.bind(errorLayout),
                                                            listLayout,
                                                            progressBar,
                                                            recyclerView,
                                                            refreshLayout,
                                                            AppBarBinding.bind(appBarLayout),
                                                            ComposeContentBinding.bind(footer),
                                                            ComposeContentBinding.bind(searchHeader));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any failed lookup. getResourceName turns the last id tried into its
        // resource name, for example the emptyState id when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
