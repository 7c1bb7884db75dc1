package unnamed;

import android.view.View;

import com.ralletix.ui.widget.util.exclusivitymanager.ExclusiveViewNotFoundException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A set of option views of which exactly one is chosen: choosing one deselects the others.
 */
public class ExclusiveViewGroup {

    public final Map<View, ExclusiveViewItem> items = new LinkedHashMap<>();

    /**
     * Chooses the item of the given view.
     *
     * @throws ExclusiveViewNotFoundException when the view is not in the group; nothing changes then
     */
    public void select(View view) throws ExclusiveViewNotFoundException {
        ExclusiveViewItem chosen = items.get(view);
        if (chosen == null) {
            throw new ExclusiveViewNotFoundException();
        }
        for (ExclusiveViewItem item : items.values()) {
            if (item != chosen) {
                item.deselect();
            }
        }
        chosen.select();
    }
}
