/*
 * Watches a loading flag for SavedSearchesAddActivity and shows or hides that activity's progress
 * bar to match.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ralletix.ui.screen.legacy.SavedSearchesAddActivity;

/**
 * Shows the progress bar while the searches load or save.
 */
public final class SearchLoadingObserver implements Observer<Boolean> {
    public final SavedSearchesAddActivity activity;

    public SearchLoadingObserver(SavedSearchesAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean loading) {
        // A null value counts as not loading, so the bar is hidden, and GONE also frees the space
        // the bar took in the layout.
        activity.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
    }
}
