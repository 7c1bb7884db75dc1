/*
 * Event consumer for the email sign-in screen, where kind picks its role. Kind 0 draws a
 * SignInFormState onto the binding: the email text, the sign-in button or the loading view, the
 * help links and which field has focus. Kind 1 handles one-shot results: a Smart Lock request, a
 * biometric prompt, forgotten-password navigation, an info sheet, finishing with a result, and
 * error snackbars. Any other kind passes the object to the view model as a SignInEvent. The
 * binding is read with !! on each access, so events must arrive only while the fragment's view
 * exists.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.EmailSignInFragment
import kotlin.NoWhenBranchMatchedException
import unnamed.ResourceUtils as StringResolver

class EmailSignInObserver constructor(val fragment: EmailSignInFragment, val kind: Int) : EventConsumer2 {
    override fun accept(obj: Any) {
        val emailSignInFragment: EmailSignInFragment = this.fragment
        when (this.kind) {
            0 -> {
                val loginEvent: OperationResult = obj as OperationResult
                if (loginEvent is SignInFormState) {
                    val value: SignInFormState = loginEvent
                    val view: SignInBinding = emailSignInFragment.binding!! as SignInBinding
                    val textField: TextView = view.emailField
                    val textWatcher = emailSignInFragment.textWatcher
                    // The text watcher is taken off both fields before setText, so writing the
                    // state's email does not fire the watcher and send the change back as input.
                    // It is put back right after.
                    textField.removeTextChangedListener(textWatcher)
                    (emailSignInFragment.binding!! as SignInBinding).passwordField.removeTextChangedListener(textWatcher)
                    (emailSignInFragment.binding!! as SignInBinding).emailField.setText(value.email)
                    (emailSignInFragment.binding!! as SignInBinding).emailField.addTextChangedListener(textWatcher)
                    (emailSignInFragment.binding!! as SignInBinding).passwordField.addTextChangedListener(textWatcher)
                    // rememberMe is true while the loading view is shown. Then the sign-in button
                    // is hidden and loadingView is visible; when false it is the other way round.
                    val rememberMe: Boolean = value.rememberMe
                    if (rememberMe) {
                        ViewUtils2.hide((emailSignInFragment.binding!! as SignInBinding).btnSignIn)
                    } else {
                        ViewUtils2.show((emailSignInFragment.binding!! as SignInBinding).btnSignIn)
                    }
                    ViewUtils3.setVisibleOrGone(rememberMe, (emailSignInFragment.binding!! as SignInBinding).loadingView)
                    val viewArr: Array<View> = arrayOf((emailSignInFragment.binding!! as SignInBinding).passwordHelpView, (emailSignInFragment.binding!! as SignInBinding).forgotPasswordLink)
                    // passwordHelpView and forgotPasswordLink are switched together by the single
                    // progressVisible flag.
                    ViewUtils3.setVisibleOrGone(value.progressVisible, *viewArr)
                    val signInFormTarget: SignInFormTarget = value.target
                    if (signInFormTarget is FocusEmail) {
                        BaseFragment2.requestFocus((emailSignInFragment.binding!! as SignInBinding).emailField)
                    } else if (signInFormTarget is FocusPassword) {
                        BaseFragment2.requestFocus((emailSignInFragment.binding!! as SignInBinding).passwordField)
                    } else {
                        // FocusEmail, FocusPassword and NoFocus are the only expected targets; any
                        // other subtype throws NoWhenBranchMatchedException.
                        if (signInFormTarget !is NoFocus) {
                            throw NoWhenBranchMatchedException()
                        }
                        emailSignInFragment.onNoFocus(null)
                    }
                }
            }
            1 -> {
                val smartLockEvent: OperationResult = obj as OperationResult
                if (smartLockEvent is OneTapRequested) {
                    val oneTapManager: SmartLockHelper = emailSignInFragment.oneTapManager
                    val requireActivity = emailSignInFragment.requireActivity()
                    // The Smart Lock request runs against the host activity, with a fallback
                    // object bound to this fragment.
                    oneTapManager.requestSmartLock(requireActivity, RequestSmartLockFallback(12, emailSignInFragment))
                } else if (smartLockEvent is BiometricRequested) {
                    val email: String = smartLockEvent.email
                    emailSignInFragment.biometricPromptHelper.show(emailSignInFragment, email, smartLockEvent.credentials)
                } else if (smartLockEvent is ForgottenPassword) {
                    val b: Bundle = CommonUtils.bundleOf(Pair("args", smartLockEvent.args))
                    val navOptions = StringResolver.navOptions(NavOptionsLambdas(19))
                    // If navigate throws, the failure goes to the parent host's onNavigationFailed
                    // and is not rethrown.
                    try {
                        AppUtils.findNavController(emailSignInFragment).navigate(R.id.loginForgottenPasswordFragment, b, navOptions)
                    } catch (e: Exception) {
                        emailSignInFragment.parentHost().onNavigationFailed()
                    }
                } else if (smartLockEvent is InfoSheetRequested) {
                    val infoBottomSheetData: InfoBottomSheetData = smartLockEvent.args
                    val infoBottomSheetFragment: InfoBottomSheetFragment = InfoBottomSheetFragment()
                    infoBottomSheetFragment.setArgs(infoBottomSheetData, null)
                    infoBottomSheetFragment.show(emailSignInFragment, "InfoBottomSheet")
                } else if (smartLockEvent is SuccessResult2) {
                    // The result is handed to the activity before finish() is called on it.
                    StringResolver.deliverResult(emailSignInFragment.requireActivity(), smartLockEvent.result)
                    emailSignInFragment.requireActivity().finish()
                } else if (smartLockEvent is ErrorShown) {
                    val layout: TextInputLayout = (emailSignInFragment.binding!! as SignInBinding).txtEmail
                    HasCustomTokenParameters.showSnackbar(layout, smartLockEvent.message)
                } else if (smartLockEvent !is SignInFormState && smartLockEvent !is Idle) {
                    throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // The cast throws ClassCastException if obj is not a SignInEvent.
                emailSignInFragment.signInViewModel.handle(obj as SignInEvent)
            }
        }
    }
}
