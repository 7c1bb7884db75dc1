package unnamed;

import android.view.View;

/**
 * A view of an {@link ExclusiveViewGroup}: how it looks when it is the group's chosen one and when
 * it is not.
 */
public abstract class ExclusiveViewItem {

    public final View view;

    public ExclusiveViewItem(View view) {
        this.view = view;
    }

    public abstract void select();

    public abstract void deselect();
}
