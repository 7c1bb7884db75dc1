package unnamed;

import android.app.Activity;
import android.view.View;

/** The back button of a legacy posting screen: leaves the screen without saving. */
public final class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
