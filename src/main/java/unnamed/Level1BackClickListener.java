/*
 * Returns the areas picker to the top-level list by calling showLevel0 on the activity taken from
 * the tapped view's context.
 */
package unnamed;

import android.view.View;

import com.ralletix.ui.screen.legacy.PlaceAdAreasActivity;

/** The back row of the level 1 list. */
public final class Level1BackClickListener implements View.OnClickListener {

    private final PlaceAdAreasActivity.AreaLevel1Adapter owner;

    public Level1BackClickListener(PlaceAdAreasActivity.AreaLevel1Adapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((PlaceAdAreasActivity) v.getContext()).showLevel0();
    }
}
