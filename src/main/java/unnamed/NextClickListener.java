package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralletix.model.business.Room;
import com.ralletix.ui.screen.legacy.PlaceAdAddRoomActivity;
import com.ralletix.ui.screen.legacy.PlaceAdAreasActivity;

/**
 * The next button of the room form (and of the areas picker): the room goes back to the caller, under the extras the form
 * reads when it opens an existing room.
 */
public final class NextClickListener implements View.OnClickListener {

    private final PlaceAdAddRoomActivity activity;

    private final PlaceAdAreasActivity areasActivity;

    public NextClickListener(PlaceAdAddRoomActivity activity) {
        this.activity = activity;
        this.areasActivity = null;
    }

    /** The next button of the areas picker: the picked areas go back to the caller, under "areas". */
    public NextClickListener(PlaceAdAreasActivity activity) {
        this.activity = null;
        this.areasActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (areasActivity != null) {
            areasActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("areas", areasActivity.fullAreaSet));
            areasActivity.finish();
            return;
        }
        PlaceAdAddRoomActivity.notifyUserInteraction(activity);
        Room room = activity.room;
        room.get_rent().set_amount(activity.priceInput.getText().toString());
        if (activity.depositInput != null) {
            room.deposit(activity.depositInput.getText().toString());
        }
        Intent data = new Intent()
                .putExtra("room_rent_amount", room.get_rent().get_amount())
                .putExtra("room_rent_areBillsIncluded", room.get_rent().get_areBillsIncluded())
                .putExtra("room_rent_periodicity", room.get_rent().get_periodicity())
                .putExtra("deposit", room.deposit())
                .putExtra("room_roomSize", room.get_roomSize())
                .putExtra("room_status", room.get_roomStatus())
                .putExtra("furnished", room.getFurnished());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
