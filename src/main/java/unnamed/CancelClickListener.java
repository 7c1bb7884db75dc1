/*
 * A click handler that closes the given activity and reports RESULT_CANCELED to whichever screen
 * started it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen without a result.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Activity activity;

    public CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result has to be set before finish, because it is handed back when the activity
        // finishes.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
