/*
 * Handles a tap on the furnished option of the room form by asking the activity to mark furnished
 * as selected within the option group.
 */
package unnamed;

import android.view.View;

import com.ralletix.ui.screen.legacy.PlaceAdAddRoomActivity;

/** The "furnished" option of the room form. */
public final class FurnishedClickListener implements View.OnClickListener {

    private final PlaceAdAddRoomActivity activity;
    private final ExclusiveViewGroup group;

    public FurnishedClickListener(PlaceAdAddRoomActivity activity, ExclusiveViewGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // The true value is fixed, so a tap never clears the furnished choice.
        activity.selectFurnished(group, true);
    }
}
