/*
 * Handles a tap on a row of the level 1 areas list. It stores the tapped view and its area in slot
 * 1 of the activity's chosenViews and selectedAreaSet, shows the area's name as the second
 * breadcrumb, and hides the level 1 list. It then starts an AreaLoadTask for the level 2 areas
 * whose parent is that area, and adds the task to the activity's taskHolder.
 */
package unnamed;

import android.view.View;

import com.ralletix.model.business.Parameters;
import com.ralletix.model.business.PlaceAdArea;
import com.ralletix.ui.screen.legacy.PlaceAdAreasActivity;

/** An area of the level 1 list: its areas are loaded and shown. */
public final class Level1ItemClickListener implements View.OnClickListener {

    private final PlaceAdAreasActivity.AreaLevel1Adapter owner;

    private final int position;

    public Level1ItemClickListener(PlaceAdAreasActivity.AreaLevel1Adapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PlaceAdAreasActivity activity = (PlaceAdAreasActivity) v.getContext();
        PlaceAdArea area = owner.areas[position];
        activity.chosenViews[1] = v;
        activity.selectedAreaSet.set(1, area);
        activity.level1Title.setText(area.getName());
        activity.level1Title.setVisibility(View.VISIBLE);
        // The separator between the two breadcrumbs appears only once a second crumb exists;
        // Level0TitleClickListener hides it again.
        activity.level0Separator.setVisibility(View.VISIBLE);
        activity.level1List.setVisibility(View.GONE);
        Parameters parameters = new Parameters();
        parameters.add("level", "2");
        parameters.add("parent", area.getId());
        AreaLoadTask task = new AreaLoadTask(AppContainer.Companion.getInstance().getService(), activity.level2Callback);
        task.execute(parameters);
        activity.taskHolder.tasks.add(task);
    }
}
