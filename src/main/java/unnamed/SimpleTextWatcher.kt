@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.SearchView
import com.ralletix.spareroomuk.R
import com.ralletix.ui.filters.screen.FilterKeywordsFragment
import com.ralletix.ui.screen.InterestsFragment
import com.stripe.android.view.BecsDebitAccountNumberEditText
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.PostalCodeEditText
import com.stripe.android.view.StripeEditText

/**
 * [TextWatcher] whose reaction to text changes is chosen by [kind] and applied to [target].
 */
class SimpleTextWatcher(
    val kind: Int,
    val target: Any
) : TextWatcher {
    /** The search view kind's last query. */
    private var userQuery: CharSequence? = null

    /** Whether the search view kind offers voice search. */
    var voiceSearchEnabled = false

    /**
     * The Stripe field kind's after-text listener. StripeEditText keeps its own listener private,
     * so the one this watcher reports to is kept here.
     */
    var afterTextChangedListener: StripeEditText.AfterTextChangedListener? = null

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        when(this.kind) {
            else -> return
        }
    }
    /**
     * Only kind 7 reacts here; every other kind reacts in afterTextChanged instead.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when(this.kind) {
            7 -> {
                val searchView = this.target as SearchView
                // The query is copied before the empty check so the buttons below reflect the
                // current text.
                userQuery = searchView.query
                val isEmpty = TextUtils.isEmpty(userQuery)
                searchView.isSubmitButtonEnabled = searchView.isSubmitButtonEnabled
                var visibility = View.GONE
                // The alternate button is shown only while iconified-by-default is off, the view
                // is expanded and the query is empty; otherwise it stays gone.
                if (voiceSearchEnabled && !searchView.isIconified && isEmpty) {
                    searchView.findViewById<View>(androidx.appcompat.R.id.search_go_btn).setVisibility(View.GONE)
                    visibility = View.VISIBLE
                }
                searchView.findViewById<View>(androidx.appcompat.R.id.search_voice_btn).setVisibility(visibility)
                searchView.findViewById<View>(androidx.appcompat.R.id.search_close_btn).refreshDrawableState()
                searchView.findViewById<View>(androidx.appcompat.R.id.submit_area).refreshDrawableState()
                text.toString()
            }
            else -> return
        }
    }
    /**
     * Each kind casts target to a different type, so a watcher built with a mismatched kind and
     * target throws ClassCastException on the first edit.
     */
    override fun afterTextChanged(editable: Editable?) {
        when(this.kind) {
            0 -> {
                val sheet = this.target as InputSheet
                (sheet.binding!! as InputSheetBinding).inputLayout.error = null
            }
            1 -> {
                val editText = this.target as BecsDebitAccountNumberEditText
                editText.shouldShowError = false
            }
            2 -> {
                val widget = this.target as CardMultilineWidget
                widget.shouldShowErrorIcon = false
            }
            3 -> {
                val cvcEditText = this.target as CvcEditText
                cvcEditText.shouldShowError = false
                // The completion callback runs only once the CVC passes the card-brand check, not
                // on every keystroke.
                if (cvcEditText.text?.length == cvcEditText.filters.filterIsInstance<android.text.InputFilter.LengthFilter>().firstOrNull()?.max) {
                    cvcEditText.completionCallback.invoke()
                }
            }
            4 -> {
                // Null when editable is null, so the fragment receives null rather than an empty
                // string.
                val keywords = editable?.toString()
                val fragment = this.target as FilterKeywordsFragment
                fragment.keywords = keywords
                fragment.updateHighlightBar()
            }
            5 -> {
                val fragment = this.target as InterestsFragment
                // A null or empty query hides the delete button and the suggestions; any text
                // shows the button.
                if (editable != null && editable.isNotEmpty()) {
                    val btnDeleteQuery = (fragment.binding!! as InterestsBinding).btnDeleteQuery
                    ViewUtils2.show(btnDeleteQuery)
                } else {
                    fragment.setSuggestionsVisible(false)
                    val btnDeleteQuery = (fragment.binding!! as InterestsBinding).btnDeleteQuery
                    ViewUtils2.hide(btnDeleteQuery)
                }

                val viewModel = fragment.viewModel
                // A null editable is passed on as the string "null", because toString is called on
                // the nullable value.
                viewModel.onQueryChanged(editable.toString().trim())
            }
            6 -> {
                val editText = this.target as PostalCodeEditText
                editText.shouldShowError = false
            }
            7 -> {
                return
            }
            8 -> {
                val text = editable?.toString()
                val isEmpty = text.isNullOrEmpty()

                val sheet = this.target as AddLabelBottomSheet
                // Zero clears the end icon drawable when the label is empty.
                val endIcon = if (!isEmpty) R.drawable.ic_cancel else 0

                (sheet.binding!! as AddLabelBottomSheetBinding).labelInputLayout.setEndIconVisible(!isEmpty)
                (sheet.binding!! as AddLabelBottomSheetBinding).labelInputLayout.setEndIconDrawable(endIcon)
                (sheet.binding!! as AddLabelBottomSheetBinding).labelInputLayout.setError(null)
            }
            else -> {
                // Any kind not listed above falls through to here, so target must be a
                // StripeEditText.
                val editText = this.target as StripeEditText
                // A null editable is passed on as an empty string.
                afterTextChangedListener?.onTextChanged(editable?.toString() ?: "")
            }
        }
    }
}
