/*
 * Key listener whose behaviour depends on kind, with target cast to the type each branch needs.
 * Kind 0 lets a back key release close an interests screen's visible suggestions. Kind 1 turns an
 * enter key release into an advert lookup or a location search. Any other kind tracks delete key
 * presses on a StripeEditText. Only the back-key branch can report an event as consumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.KeyEvent
import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.InterestsFragment
import com.ralletix.ui.screen.SearchListFragment
import com.stripe.android.view.StripeEditText
import java.util.Locale

/**
 * kind picks the branch in onKey, and target must match it: InterestsFragment for 0,
 * SearchListFragment for 1, StripeEditText otherwise. Any other target makes the cast throw
 * ClassCastException.
 */
class KeyHandler(val kind: Int, val target: Any?) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val fragment = target as InterestsFragment
                var handled = false
                // back key released: close the suggestions if they are showing
                if (keyCode == 4 && event != null && event.action == 1) {
                    // The release is consumed only when the view is ready and the suggestions are
                    // visible; otherwise the back key gets its normal handling.
                    handled = if (fragment.isViewReady()) {
                        val suggestionsContainer = (fragment.binding!! as InterestsBinding).suggestionsContainer
                        if (ViewUtils.isVisible(suggestionsContainer)) {
                            fragment.clearSearch()
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
                return handled
            }
            1 -> {
                val fragment = target as SearchListFragment
                // enter key released: search for what was typed
                if (event != null && 1 == event.action && 66 == keyCode) {
                    fragment.refreshSuggestions()
                    val anchorView = view!!
                    val query = (fragment.binding!! as SearchListBinding).searchEditText.text.toString()
                    val postcodeCandidate = (fragment.binding!! as SearchListBinding).searchEditText.text.toString()
                    // postcode-like input is formatted differently from other text
                    val formatted = if (Regex("(?i)[A-Z]{1,2}\\d{1,2}\\s?\\d{1,2}[A-Z]{1,2}").matches(postcodeCandidate)) {
                        // Regex.matches needs the whole text to fit, so "sw1 1aa" becomes "SW1
                        // 1AA", while "sw1 1aa flat" goes to TextCase.capitalize. Locale.ROOT
                        // makes the result independent of the device locale.
                        query.uppercase(Locale.ROOT)
                    } else {
                        TextCase.capitalize(query)
                    }
                    // Empty text only shows a snackbar on the pressed view. Other text opens
                    // advert details if isValidSearchId accepts it, else it goes to runSearch,
                    // each after its analytics call.
                    if (formatted.length > 0) {
                        if (fragment.advertUtils.isValidSearchId(formatted)) {
                            fragment.analytics().trackAdvertIdSearch(fragment.isFlatshare)
                            fragment.openAdvertDetails(formatted)
                        } else {
                            fragment.analytics().trackLocationSearch(fragment.isFlatshare)
                            fragment.runSearch(formatted)
                        }
                    } else {
                        SnackbarHelper.showSnackbar(anchorView, fragment.getString(R.string.specify_search))
                    }
                }
                // false is returned even after a search, so the enter release is never reported as
                // consumed.
                return false
            }
            else -> {
                val editText = target as StripeEditText
                if (event!!.action == 0) {
                    // 67 is the delete key
                    val isDelete = keyCode == 67
                    // This is set on every key-down, so it reflects only the most recent key.
                    editText.isLastKeyDelete = isDelete
                    // Delete on an already empty field is passed to the field's delete-empty listener.
                    if (isDelete && editText.length() == 0) {
                        // The listener is read by reflection from the declared deleteEmptyListener
                        // field; nothing is called while that field is null.
                        val listener = StripeEditText::class.java.getDeclaredField("deleteEmptyListener").apply { isAccessible = true }.get(editText)
                        if (listener != null) {
                            (listener as StripeEditText.DeleteEmptyListener).onDeleteEmpty()
                        }
                    }
                }
                return false
            }
        }
    }
}
