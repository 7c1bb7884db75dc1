/*
 * Replaces a saved search with the current filters when a row is clicked. The clicked view's
 * context is taken as the hosting activity, and the filters come from the activity's launching
 * intent. The row's search id and title, with both alert checkbox states, then go to the
 * activity's view model.
 */
package unnamed;

import android.view.View;

import com.ralletix.model.business.SearchItem;
import com.ralletix.model.business.filters.Filters;
import com.ralletix.ui.screen.legacy.SavedSearchesAddActivity;

/**
 * Saves the current filters in place of the saved search at [position], under its name.
 */
public final class ReplaceClickListener implements View.OnClickListener {
    public final SavedSearchesAddActivity.SavedSearchAdapter adapter;
    public final int position;

    public ReplaceClickListener(SavedSearchesAddActivity.SavedSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The cast holds only when the view's context is the activity itself, not a wrapper.
        SavedSearchesAddActivity activity = (SavedSearchesAddActivity) view.getContext();
        Filters filters = (Filters) activity.getIntent().getSerializableExtra("search_properties_intent_key");
        // With no filters in the intent, nothing is replaced and the screen closes.
        if (filters == null) {
            activity.finish();
            return;
        }
        SearchItem item = adapter.getSearchItem(position);
        activity.viewModel.replaceSearch(
                item.getSearch().getSavedSearchId(),
                item.getTitle(),
                filters,
                activity.dailyAlertsCheckBox.isChecked(),
                activity.instantAlertsCheckBox.isChecked());
    }
}
