/*
 * Routes a view's focus change to one of several reactions, chosen by the integer kind, with
 * target cast to the type that branch expects. Kinds 0 to 8 each have their own branch, and any
 * other value falls to the last branch, which treats target as a StripeEditText. The kind and
 * target must be paired correctly, because a mismatch only fails, with a ClassCastException, when
 * focus first changes.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.ralletix.ui.screen.AdvertDetailsFragment
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.ExpiryDateEditText
import com.stripe.android.view.StripeEditText

// Shared focus listener; kind selects how the target reacts to the focus change.
class FocusChangeDispatcher(@JvmField val kind: Int, @JvmField val target: Any) : View.OnFocusChangeListener {

    /**
     * The view parameter is nullable, but branches 5 and 7 dereference it with !!, so those kinds
     * need a real view.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as AdvertDetailsFragment
                // The !! throws a NullPointerException when the fragment's binding is null at the
                // moment focus changes.
                val binding = fragment.binding!!
                val descView = binding.txtNewMessage
                // Gaining focus raises the minimum height to 3 lines, and losing it drops back to
                // 1.
                val newMinLines = if (hasFocus) 3 else 1
                descView.setMinLines(newMinLines)
            }
            1 -> {
                val field = target as CardNumberEditText
                // Both the focus flag and the current validity are handed over, and
                // showErrorOnBlur makes the decision.
                field.showErrorOnBlur(hasFocus, field.isCardNumberValid)
            }
            2 -> {
                val holder = target as ViewPresenter
                holder.applyState(holder.currentState())
            }
            3 -> {
                val layout = target as CountryTextInputLayout
                // Only gaining focus opens the dropdown, and losing focus leaves it as it is.
                if (hasFocus) layout.countryAutocomplete.showDropDown()
            }
            4 -> {
                val field = target as CvcEditText
                // Each internal listener gets the same view and flag, in list order.
                field.internalFocusChangeListeners.forEach { it.onFocusChange(view, hasFocus) }
            }
            5 -> {
                // Hide the keyboard only when none of the fields still holds focus.
                val fields = target as Array<EditText>
                // The keyboard is hidden only when no field in the group holds focus, so moving
                // between fields in the array keeps it open.
                val anyFocused = fields.any { it.hasFocus() }
                if (!anyFocused) {
                    // getSystemService can return null, which is checked before use.
                    val imm = ContextCompat.getSystemService(view!!.context, InputMethodManager::class.java)
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
            6 -> {
                val holder = target as FocusStateHolder
                // focused is stored before updateState runs. On blur, setActive(false) and the
                // cleared activationPending follow that update.
                holder.focused = hasFocus
                holder.updateState()
                if (!hasFocus) {
                    holder.setActive(false)
                    holder.activationPending = false
                }
            }
            7 -> {
                val holder = target as CardFieldsViewHolder
                val onFocusChanged = holder.onFocusChanged
                // The holder's function-typed property is called with the non-null view.
                onFocusChanged(view!!, hasFocus)
            }
            8 -> {
                val field = target as ExpiryDateEditText
                if (!hasFocus) {
                    val text = field.text
                    // An error is raised only on blur for text that is non-empty and invalid. This
                    // branch never sets shouldShowError back to false.
                    if (text != null && text.length != 0 && !field.isDateValid) {
                        field.shouldShowError = true
                    }
                }
            }
            else -> {
                // This branch handles every kind outside 0 to 8, including negative values.
                val field = target as StripeEditText
                val listeners = field.internalFocusChangeListeners
                for (listener in listeners) {
                    listener.onFocusChange(view, hasFocus)
                }
                // The field's own public listener is called after all internal listeners, and only
                // when one is set.
                val cls = field.onFocusChangeListener
                if (cls != null) {
                    cls.onFocusChange(view, hasFocus)
                }
            }
        }
    }
}
