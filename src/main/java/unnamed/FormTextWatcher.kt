/*
 * Reacts to edits in the text fields of three screens, with kind choosing the screen: 0 for email
 * sign-in, 1 for forgotten password, anything else for the search list. The fragment is cast to
 * that screen's class and its binding is asserted non-null where used. Kind must therefore match
 * the fragment, and the view must exist.
 */
package unnamed

import android.text.Editable

import com.ralletix.ui.screen.EmailSignInFragment
import com.ralletix.ui.screen.LoginForgottenPasswordFragment
import com.ralletix.ui.screen.SearchListFragment

class FormTextWatcher(
    private val fragment: BindingFragment<*>,
    private val kind: Int
) : BaseTextWatcher(2) {

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                val fragment1 = fragment as EmailSignInFragment
                val viewModel = fragment1.signInViewModel
                // Both fields are read from the binding, not from editable, so whichever field
                // changed, the update carries the current email and password.
                val email = (fragment1.binding!! as EmailSignInBinding).txtEmailInput.text?.toString()
                val password = (fragment1.binding!! as EmailSignInBinding).txtPasswordInput.text?.toString()
                viewModel.store
                        .let { b ->
                            with(b) {
                                // Without a draft the edit is ignored; otherwise the running job
                                // is cancelled before the new update is launched.
                                if (draft == null) return
                                cancelJob()
                                b.launchJob(
                                    DraftUpdateSuspendLambda(
                                        b,
                                        email,
                                        password,
                                        null,
                                        10
                                    )
                                )
                            }
                        }
            }

            1 -> {
                val f = fragment as LoginForgottenPasswordFragment
                val presenter = f.loginViewModel.presenter
                // A null editable is sent as an empty string.
                presenter.accept(DispatchingSuspendLambda(presenter, editable?.toString() ?: "", null, 2))
            }
            else -> {
                val fragment1 = fragment as SearchListFragment
                if (!editable.isNullOrEmpty()) {
                    (fragment1.binding!! as SearchListBinding).btnDeleteQuery.show()
                } else {
                    fragment1.setSuggestionsVisible(false, true)
                    (fragment1.binding!! as SearchListBinding).btnDeleteQuery.gone()
                }

                // The query is submitted only when isInitialLoad is already true, and the flag is
                // set afterwards. The first edit after it is false therefore skips submission, and
                // later edits submit the trimmed text, so " bike " goes as "bike".
                if (fragment1.isInitialLoad) {
                    fragment1.searchViewModel.queryInput.submit(editable.toString().trim())
                }

                fragment1.isInitialLoad = true
                fragment1.refreshSuggestions()
            }
        }
    }
}
