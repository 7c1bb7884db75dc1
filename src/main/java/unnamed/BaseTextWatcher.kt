package unnamed

import android.text.TextWatcher

/** A TextWatcher for watchers that act only after the text changed. */
abstract class BaseTextWatcher(@Suppress("UNUSED_PARAMETER") watcherKind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
