/*
 * Reacts to the change-password fragment's live data. Kind 0 takes the password field state, shows
 * loading while the field is disabled, and submits the field as the adapter's only row. Other
 * kinds take the change outcome: on success they toast and dismiss, on sign-out they just dismiss,
 * and on failure they show a generic error snackbar. Any other value is ignored.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer
import com.ralletix.spareroomuk.R

/**
 * Observes the change-password form: kind 0 shows the form's password field, any other kind
 * handles the outcome of a change.
 */
class ChangeObserver2(private val fragment: ChangePasswordFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val field = value as TextFieldState
                fragment.showLoading(!field.enabled)
                fragment.adapter.submitList(listOf(field))
            }
            else -> when (value) {
                is PasswordChanged -> {
                    Toast.makeText(fragment.requireContext(), R.string.password_updated, Toast.LENGTH_SHORT).show()
                    fragment.dismiss()
                }
                PasswordChangedSignedOut -> fragment.dismiss()
                is PasswordChangeFailed ->
                    SnackbarHelper.show(fragment.binding.root, fragment.getString(R.string.something_has_gone_wrong))
            }
        }
    }
}
