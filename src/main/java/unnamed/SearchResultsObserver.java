/*
 * Reacts to each new list of saved searches for SavedSearchesAddActivity. If the search has
 * already been saved, it finishes the activity with RESULT_OK. Otherwise it binds the list to a
 * new adapter.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.ralletix.model.business.SearchListItem;
import com.ralletix.ui.screen.legacy.SavedSearchesAddActivity;

import java.util.List;

/**
 * Lists the saved searches a new one can replace; once the search is saved the screen closes.
 */
public final class SearchResultsObserver implements Observer<List<SearchListItem>> {
    public final SavedSearchesAddActivity activity;

    public SearchResultsObserver(SavedSearchesAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<SearchListItem> items) {
        // A null or false saved value falls through to show the list. The check comes first so a
        // screen that is finishing is not rebound.
        if (Boolean.TRUE.equals(activity.viewModel.savedSearchHandler.getSaved().getValue())) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        activity.savedSearchesList.setAdapter(activity.new SavedSearchAdapter(items));
    }
}
