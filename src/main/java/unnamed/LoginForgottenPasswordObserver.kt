/*
 * Reacts to forgotten-password screen states on behalf of a fragment, with mode choosing which
 * states it handles. Mode 0 handles only Session3: it shows a known email and clears its error, or
 * focuses the empty field with the keyboard, and toggles progress from isLoading. Any other mode
 * reacts on Session2 by navigating to the reset-link screen with the email and closing the
 * fragment. It shows ForgottenPasswordError's message on the email field and ignores the remaining
 * states.
 */
package unnamed

import com.ralletix.ui.screen.LoginForgottenPasswordFragment

class LoginForgottenPasswordObserver(
    private val fragment: LoginForgottenPasswordFragment, private val mode: Int
) : EventConsumer2 {

    override fun onChanged(value: Any?) {
        // Any value that is not an AppPreferences2 throws a ClassCastException here.
        val state = value as AppPreferences2
        when (mode) {
            0 -> {
                if (state is Session3) {
                    val isLoading = state.isLoading
                    val email = state.email
                    // A blank email counts as missing, the same as null.
                    if (email != null && !email.isBlank()) {
                        fragment.setEmailError(null)
                        fragment.binding!!.txtEmailInput.setText(email)
                    } else {
                        fragment.binding!!.txtEmailInput.requestFocusWithKeyboard()
                    }
                    showProgress(isLoading, fragment.binding!!.progressView)
                }
            }

            else -> when (state) {
                is Session2 -> {
                    fragment.navigator.value.navigation.navigate(ResetLinkSentDestination(state.email))
                    fragment.close()
                }

                is ForgottenPasswordError -> fragment.binding!!.txtEmail.showError(state.message)

                is Session3, is ForgottenPasswordFailure -> Unit
            }
        }
    }
}
