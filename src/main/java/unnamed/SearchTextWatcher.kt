package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ralletix.ui.screen.InterestsFragment

/**
 * Watches a search field; the kind picks the screen it serves. Kind 5 is the interests search: the
 * clear button shows only while there is text, and clearing the text hides the suggestions.
 */
class SearchTextWatcher(private val kind: Int, private val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            5 -> {
                val fragment = target as InterestsFragment
                val blank = s.isNullOrBlank()
                ViewUtils.setVisibleOrGone(!blank, fragment.binding.btnDeleteQuery)
                if (blank) {
                    fragment.setSuggestionsVisible(false)
                }
            }
        }
    }
}
