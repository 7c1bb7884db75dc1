/*
 * Turns each reported error into a message shown as the error of the activity's name field.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.ralletix.spareroomuk.R;
import com.ralletix.ui.screen.legacy.SavedSearchesAddActivity;

/**
 * Shows a failure to load or save the searches on the name field.
 */
public final class SearchErrorObserver implements Observer<Throwable> {
    public final SavedSearchesAddActivity activity;

    public SearchErrorObserver(SavedSearchesAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Throwable error) {
        // An error with a null or empty message falls back to the no-connection string, so the
        // field never shows a blank error.
        String message = error.getMessage();
        if (message == null || message.isEmpty()) {
            message = activity.getString(R.string.no_connection);
        }
        TextInputErrorHelper.showError(activity.nameField, message);
    }
}
