package unnamed

import android.text.TextWatcher

/** A TextWatcher for watchers that act only after the text changed; [kind] tells them apart. */
abstract class BaseTextWatcher(val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
