/*
 * Forwards focus changes to the SearchView's own query-text focus listener, passing the SearchView
 * as the source instead of the child view that changed focus. Nothing happens when that listener
 * is null.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    public final SearchView searchView;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        View.OnFocusChangeListener onFocusChangeListener = this.searchView.mOnQueryTextFocusChangeListener;
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(this.searchView, hasFocus);
        }
    }

    public SearchViewFocusListener(SearchView searchView) {
        this.searchView = searchView;
    }
}
