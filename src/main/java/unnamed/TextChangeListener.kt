package unnamed

import android.text.Editable
import android.text.TextWatcher

/** A text watcher that reacts to changes as they happen; the callbacks before and after do nothing. */
abstract class TextChangeListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
