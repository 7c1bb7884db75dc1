/*
 * Forwards text-change events to the helper that TextHelperHolder returns on each call, covering
 * the before-change and after-change callbacks. onTextChanged is not overridden here.
 */
package unnamed;

import android.text.Editable;

public final class TextWatcherDelegate extends TextWatcherAdapter {

    public final TextHelperHolder helper;

    public TextWatcherDelegate(final TextHelperHolder helper) {
        super(1);
        this.helper = helper;
    }

    @Override
	public final void afterTextChanged(final Editable s) {
        this.helper.getHelper().onAfterChange();
    }

    @Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        this.helper.getHelper().onBeforeChange();
    }
}
