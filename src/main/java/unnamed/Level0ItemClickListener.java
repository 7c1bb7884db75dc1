/*
 * Handles a tap on a row of the top-level areas list. It stores the tapped view and its area in
 * slot 0 of the activity's chosenViews and selectedAreaSet, then hides the top list and shows the
 * level container under the area's name. It then starts an AreaLoadTask that asks for the level 1
 * areas under that area's id, with results going to the activity's level1Callback. The running
 * task is added to the activity's taskHolder.
 */
package unnamed;

import android.view.View;

import com.ralletix.model.business.Parameters;
import com.ralletix.model.business.PlaceAdArea;
import com.ralletix.ui.screen.legacy.PlaceAdAreasActivity;

/** A top area of the areas picker: its areas are loaded and shown. */
public final class Level0ItemClickListener implements View.OnClickListener {

    private final PlaceAdAreasActivity.AreaLevel0Adapter owner;

    private final int position;

    public Level0ItemClickListener(PlaceAdAreasActivity.AreaLevel0Adapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cast only works while the row's context is the PlaceAdAreasActivity itself; any
        // other context throws ClassCastException.
        PlaceAdAreasActivity activity = (PlaceAdAreasActivity) v.getContext();
        PlaceAdArea area = owner.areas[position];
        activity.chosenViews[0] = v;
        activity.selectedAreaSet.set(0, area);
        activity.level0Title.setText(area.getName());
        activity.level0Title.setVisibility(View.VISIBLE);
        activity.levelContainer.setVisibility(View.VISIBLE);
        activity.level0List.setVisibility(View.GONE);
        Parameters parameters = new Parameters();
        parameters.add("level", "1");
        parameters.add("parent", area.getId());
        AreaLoadTask task = new AreaLoadTask(AppContainer.Companion.getInstance().getService(), activity.level1Callback);
        task.execute(parameters);
        activity.taskHolder.tasks.add(task);
    }
}
