/*
 * FlagProvider that handles a Spannable only when it is a PrecomputedText; the int goes straight
 * to the superclass.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.Spannable;

public final class PrecomputedTextSupport extends FlagProvider {
    @Override // unnamed.FlagProvider
    public final boolean handle(Spannable spannable) {
        return spannable instanceof PrecomputedText;
    }

    public PrecomputedTextSupport(int i) {
        super(i);
    }
}
