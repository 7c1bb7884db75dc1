package unnamed

import android.text.Editable
import android.text.TextWatcher

/** A text watcher whose subclasses override only the callbacks they need; the others do nothing. */
abstract class TextChangeListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
