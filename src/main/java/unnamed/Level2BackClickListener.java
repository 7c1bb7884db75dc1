/*
 * Steps the areas picker back from the level 2 list to the level 1 list by calling showLevel1 on
 * the activity behind the tapped view.
 */
package unnamed;

import android.view.View;

import com.ralletix.ui.screen.legacy.PlaceAdAreasActivity;

/** The back row of the level 2 list. */
public final class Level2BackClickListener implements View.OnClickListener {

    private final PlaceAdAreasActivity.AreaLevel2Adapter owner;

    public Level2BackClickListener(PlaceAdAreasActivity.AreaLevel2Adapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((PlaceAdAreasActivity) v.getContext()).showLevel1();
    }
}
