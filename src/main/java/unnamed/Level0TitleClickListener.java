package unnamed;

import android.view.View;

import com.ralletix.ui.screen.legacy.PlaceAdAreasActivity;

/** The level 0 breadcrumb of the areas picker: back to the top areas. */
public final class Level0TitleClickListener implements View.OnClickListener {

    private final PlaceAdAreasActivity owner;

    public Level0TitleClickListener(PlaceAdAreasActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.level2List.setVisibility(View.GONE);
        owner.level1Title.setVisibility(View.GONE);
        owner.level0Separator.setVisibility(View.GONE);
        owner.showLevel0();
    }
}
