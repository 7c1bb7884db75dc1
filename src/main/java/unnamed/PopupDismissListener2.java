package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * When the popup is dismissed, removes the stored global layout listener from the owner's anchor
 * view observer, so the listener no longer runs on layout passes once the popup has closed.
 */
public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public final DropdownPopup owner;

    public PopupDismissListener2(final DropdownPopup owner, final LayoutListener layoutListener) {
        super();
        this.owner = owner;
        this.layoutListener = layoutListener;
    }

    @Override
	public final void onDismiss() {
        final ViewTreeObserver observer = this.owner.anchorView.getViewTreeObserver();
        if(observer != null) {
            // removeGlobalOnLayoutListener is the older name for removing a global layout
            // listener.
            observer.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
