/*
 * Text watcher shared by two card-input views, where kind picks the behaviour. Kind 0 acts in
 * afterTextChanged on a multiline card widget, and kind 1 acts in onTextChanged on an edit text.
 * Any other pairing of kind and callback does nothing, or defers to the base watcher.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.StripeEditText;

public final class CardTextWatcher extends SimpleTextWatcher {

    public final int kind;
    public final View view;

    public CardTextWatcher(View view, int kind) {
        super(0);
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable edit) {
        // Only kind 0 reacts after a change, and the cast needs the view to be a
        // CardMultilineWidget.
        switch (kind) {
            case 0:
                DelegatedProperty[] properties = CardMultilineWidget.F0;
                ((CardMultilineWidget) this.view).getClass();
                return;

            default:
                return;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 1:
                StripeEditText editText = (StripeEditText) this.view;
                // A change that inserts no characters counts as a delete keystroke. For example,
                // removing one character gives before 1 and count 0, so the flag becomes true.
                boolean lastKeyDelete = count == 0;
                editText.setLastKeyDelete$payments_core_release(lastKeyDelete);
                return;

            default:
                // Kinds other than 1 keep the base watcher's handling of text changes.
                super.onTextChanged(s, start, before, count);
                return;
        }
    }
}
