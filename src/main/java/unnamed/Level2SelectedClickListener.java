/*
 * Unpicks a level 2 area. It rebuilds the tapped area's full path with
 * Level2UnselectedClickListener.fullArea and removes it from fullAreaSet, then sets a new adapter
 * over the same areas so that each row is bound again against the changed picks.
 */
package unnamed;

import android.view.View;

import com.ralletix.ui.screen.legacy.PlaceAdAreasActivity;

import java.util.Arrays;

/** A picked area of the level 2 list: it is no longer picked. */
public final class Level2SelectedClickListener implements View.OnClickListener {

    private final PlaceAdAreasActivity.AreaLevel2Adapter owner;

    private final int position;

    public Level2SelectedClickListener(PlaceAdAreasActivity.AreaLevel2Adapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PlaceAdAreasActivity activity = (PlaceAdAreasActivity) v.getContext();
        // The path is a new object, so the removal matches the stored path only through equals,
        // not by identity.
        activity.fullAreaSet.remove(Level2UnselectedClickListener.fullArea(activity, owner.areas[position]));
        activity.level2List.setAdapter(activity.new AreaLevel2Adapter(Arrays.asList(owner.areas)));
    }
}
