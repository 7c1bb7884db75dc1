/*
 * Picks a level 2 area. It adds the area's full path to the activity's fullAreaSet and swaps in a
 * new AreaLevel2Adapter over the same areas so the rows redraw showing the new pick. fullArea is
 * shared with Level2SelectedClickListener, which rebuilds the same path to remove it.
 */
package unnamed;

import android.view.View;

import com.ralletix.model.business.PlaceAdArea;
import com.ralletix.model.business.PlaceAdFullArea;
import com.ralletix.ui.screen.legacy.PlaceAdAreasActivity;

import java.util.Arrays;

/** An area of the level 2 list not picked yet: it is picked. */
public final class Level2UnselectedClickListener implements View.OnClickListener {

    private final PlaceAdAreasActivity.AreaLevel2Adapter owner;

    private final int position;

    public Level2UnselectedClickListener(PlaceAdAreasActivity.AreaLevel2Adapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PlaceAdAreasActivity activity = (PlaceAdAreasActivity) v.getContext();
        activity.fullAreaSet.add(fullArea(activity, owner.areas[position]));
        activity.level2List.setAdapter(activity.new AreaLevel2Adapter(Arrays.asList(owner.areas)));
    }

    /** The area with the top and level 1 areas chosen above it. */
    static PlaceAdFullArea fullArea(PlaceAdAreasActivity activity, PlaceAdArea area) {
        PlaceAdFullArea fullArea = new PlaceAdFullArea();
        // Slots 0 and 1 hold whatever the level 0 and level 1 item listeners last stored, so the
        // path reads top area, level 1 area, then the tapped area.
        fullArea.set(0, activity.selectedAreaSet.get(0));
        fullArea.set(1, activity.selectedAreaSet.get(1));
        fullArea.set(2, area);
        return fullArea;
    }
}
