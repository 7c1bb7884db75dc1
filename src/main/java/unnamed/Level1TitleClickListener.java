package unnamed;

import android.view.View;

import com.ralletix.ui.screen.legacy.PlaceAdAreasActivity;

/** The level 1 breadcrumb of the areas picker: back to the areas of the chosen top area. */
public final class Level1TitleClickListener implements View.OnClickListener {

    private final PlaceAdAreasActivity owner;

    public Level1TitleClickListener(PlaceAdAreasActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showLevel1();
    }
}
