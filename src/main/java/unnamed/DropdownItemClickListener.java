/*
 * Routes a dropdown row click to one of three targets selected by type. Type 0 treats target as a
 * spinner's dropdown popup, 1 as an autocomplete field with its own popup, and any other value as
 * a SearchView. The spinner and autocomplete branches both dismiss their popup after handling the
 * click, so this listener is what closes it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object target;

    public DropdownItemClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        boolean zIsShowing;
        switch (this.type) {
            case 0:
                SpinnerDropdownPopup dropdownPopup = (SpinnerDropdownPopup) this.target;
                dropdownPopup.spinner.setSelection(i);
                // performItemClick is forwarded only when the spinner has an item-click listener;
                // the selection is set either way.
                if (dropdownPopup.spinner.getOnItemClickListener() != null) {
                    dropdownPopup.spinner.performItemClick(view, i, dropdownPopup.adapter.getItemId(i));
                }
                dropdownPopup.dismiss();
                break;
            case 1:
                AutoCompleteField autoCompleteField = (AutoCompleteField) this.target;
                Object obj;
                // A negative position carries no row, so the item comes from the popup list's
                // selection while the popup is showing, and otherwise null is applied.
                if (i < 0) {
                    ListPopup listPopup = autoCompleteField.popup;
                    if (!listPopup.popupWindow.isShowing()) {
                        zIsShowing = false;
                    } else {
                        zIsShowing = true;
                    }
                    if (zIsShowing) {
                        obj = listPopup.listView.getSelectedItem();
                    } else {
                        obj = null;
                    }
                } else {
                    obj = autoCompleteField.getAdapter().getItem(i);
                }
                AutoCompleteField.applySelection(autoCompleteField, obj);
                AdapterView.OnItemClickListener onItemClickListener = autoCompleteField.getOnItemClickListener();
                ListPopup listPopup2 = autoCompleteField.popup;
                // The user's listener sees the popup's ListView as the parent, not the adapterView
                // passed in.
                if (onItemClickListener != null) {
                    View obj2;
                    if (view != null && i >= 0) {
                        obj2 = view;
                    } else {
                        // without a clicked view, report the popup's current selection
                        view = listPopup2.popupWindow.isShowing() ? listPopup2.listView.getSelectedView() : null;
                        // When the popup is hidden, the reported values fall back to position -1
                        // and id Long.MIN_VALUE.
                        i = !listPopup2.popupWindow.isShowing() ? -1 : listPopup2.listView.getSelectedItemPosition();
                        if (!listPopup2.popupWindow.isShowing()) {
                            j = Long.MIN_VALUE;
                        } else {
                            j = listPopup2.listView.getSelectedItemId();
                        }
                        obj2 = view;
                    }
                    onItemClickListener.onItemClick(listPopup2.listView, obj2, i, j);
                }
                // Dismissal comes after the listener runs, so the listener is called while the
                // popup is still open.
                listPopup2.dismiss();
                break;
            default:
                ((SearchView) this.target).p(i);
                break;
        }
    }
}
