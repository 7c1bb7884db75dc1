/*
 * Puts an EmojiTextViewHelper behind an emoji-compat check. While the check is off, filters pass
 * through unchanged and enable requests are dropped. The transformation flag is still stored on
 * the helper.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

public final class EmojiInputFilterHelper extends MapViews {

    public final EmojiTextViewHelper helper;

    public EmojiInputFilterHelper(final TextView textView) {
        super(12);
        this.helper = new EmojiTextViewHelper(textView);
    }

    @Override
	public final void setEnabled(final boolean enabled) {
        if(!EmojiCompatCheck.isEnabled()) {
            return;
        }
        this.helper.setEnabled(enabled);
    }

    @Override
	public final void setTransformationEnabled(final boolean enabled) {
        if(!EmojiCompatCheck.isEnabled()) {
            // With compat off, the flag is written straight to mEnabled, so the value is kept
            // without running the helper's transformation logic.
            this.helper.mEnabled = enabled;
        }
        else {
            this.helper.setTransformationEnabled(enabled);
        }
    }

    @Override
	public final InputFilter[] getFilters(final InputFilter[] filters) {
        if(!EmojiCompatCheck.isEnabled()) {
            return filters;
        }
        return this.helper.getFilters(filters);
    }
}
