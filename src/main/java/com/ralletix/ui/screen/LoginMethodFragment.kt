/*
 * Shows the sign-in choice screen with Facebook and email buttons and a terms and privacy policy
 * line, and looks up saved credentials when it is first created. Credentials from the shared
 * activity view model or the biometric prompt go into signInWithEmail. That method stores them in
 * the shared LoginCredentials and then starts the view model's email sign-in. Facebook sign-in
 * comes back through onActivityResult with an access token. The smartLockInProgress flag blocks
 * both buttons while the lookup runs. Success from either helper is passed to
 * LoginActivity.onSignedIn.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.navOptions
import com.ralletix.model.business.EmailLoginSuccessful
import com.ralletix.model.business.ErrorHandler
import com.ralletix.model.business.FacebookLoginSuccessful
import com.ralletix.model.business.LoginCredentials
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.LoginMethodViewModel
import com.ralletix.viewmodel.LoginSharedViewModel
import javax.inject.Inject
import unnamed.AccessToken
import unnamed.BiometricPromptHelper
import unnamed.FacebookLoginManager
import unnamed.BindingFragment as FragmentViewBinding
import unnamed.LoginMethodFragmentBinding
import unnamed.ObserverAdapter4
import unnamed.SessionManager
import unnamed.SignInHelper
import unnamed.SignInEvent
import unnamed.SignInMethod
import unnamed.SignInMethodType
import unnamed.SmartLockManager
import unnamed.gone
import unnamed.hide as invisible
import unnamed.isViewReady
import unnamed.launchOnLifecycle
import unnamed.link
import unnamed.linkify
import unnamed.openPrivacyPolicy
import unnamed.openTermsAndConditions
import unnamed.snackbar
import unnamed.show as visible
class LoginMethodFragment : FragmentViewBinding<LoginMethodFragmentBinding>() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var smartLockManager: SmartLockManager

    @Inject
    lateinit var signInHelper: SignInHelper

    @Inject
    lateinit var biometricPromptHelper: BiometricPromptHelper

    @Inject
    lateinit var facebookLoginManager: FacebookLoginManager

    /**
     * True from launchSmartLock until the lookup's failure callback or the shared credential
     * observer clears it; while true, taps on both buttons are ignored.
     */
    var smartLockInProgress = false
    private val loginSharedViewModel: LoginSharedViewModel by activityViewModels()
    /**
     * Lazy so the activity-scoped view model is read only after attach; the email and password
     * written here are what the email success observer later reports.
     */
    val loginCredentials: LoginCredentials by lazy { loginSharedViewModel.loginCredentials }
    val loginMethodViewModel: LoginMethodViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = bindRoot(LoginMethodFragmentBinding.inflate(inflater, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnFacebook.txtFacebookBtn.setText(R.string.sign_in_with_facebook)
        binding.btnFacebook.root.setOnClickListener {
            if (!smartLockInProgress) {
                facebookLoginManager.logIn(this)
            }
        }

        binding.btnEmail.setOnClickListener {
            if (!smartLockInProgress) {
                navigateToEmailLogin()
            }
        }

        // prepare link for terms, in medium font
        val ralletixTerms = getString(R.string.terms)
        // Padded on both sides so the link text is spaced from the lead-in string and from the
        // conjunction appended after it; the typeface span covers the whole padded string.
        val termsLink = " $ralletixTerms ".link { openTermsAndConditions() }
        termsLink.setSpan(
            TypefaceSpan(getString(R.string.font_family_medium)), 0, termsLink.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // prepare link for privacy policy, in medium font
        val ralletixPrivacyPolicy = getString(R.string.privacy_policy)
        // Only a leading space here, because the full stop is appended directly after this link.
        val privacyPolicyLink = " $ralletixPrivacyPolicy".link { openPrivacyPolicy() }
        privacyPolicyLink.setSpan(
            TypefaceSpan(getString(R.string.font_family_medium)), 0, privacyPolicyLink.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // now apply the links to the terms text
        binding.txtTerms.text = getString(R.string.terms_policy_sign_in)
        binding.txtTerms.append(termsLink)
        binding.txtTerms.append(getString(R.string.and))
        binding.txtTerms.append(privacyPolicyLink)
        binding.txtTerms.append(".")
        binding.txtTerms.linkify()

        setupToolbar(view)
        // When Facebook sign-in stops running, whether it succeeded or failed, the button's label
        // and icon come back and its spinner is hidden.
        loginMethodViewModel.facebookLoginHelper.observeState(viewLifecycleOwner) { loggingIn -> if (!loggingIn) showFacebookButton() }
        loginMethodViewModel.facebookLoginHelper.observeError(viewLifecycleOwner) { loginError -> errorHandler.handle(loginError) }
        loginMethodViewModel.facebookLoginHelper.observeResult(viewLifecycleOwner, ObserverAdapter4(onSuccess = { _, response ->
            if (response is FacebookLoginSuccessful) (activity as? LoginActivity)?.onSignedIn(null)
        }))
        // A non-null credential is used only while the view exists. A null one, or one arriving
        // without a view, just ends a pending lookup by clearing the flag and hiding the lookup
        // progress.
        loginSharedViewModel.loginEventsState.observe(viewLifecycleOwner) { credential ->
            // credentials retrieved from smart lock
            if (credential != null && isViewReady()) {
                smartLockInProgress = false
                showSmartLockLoading()
                signInWithEmail(credential.id, credential.password, SignInMethodType.SMART_LOCK)
            } else if (smartLockInProgress) {
                smartLockInProgress = false
                showSmartLockLoading()
            }
        }
        loginMethodViewModel.loginHelper.observeEvents(viewLifecycleOwner) {
            // Reports the email and password stored by signInWithEmail, so smart lock and
            // biometric sign-ins pass on the same credentials as a typed login.
            if (it is EmailLoginSuccessful) (activity as? LoginActivity)?.onSignedIn(SignInEvent(loginCredentials.email, loginCredentials.password))
        }
        loginMethodViewModel.loginHelper.observeState(viewLifecycleOwner) { loggingIn ->
            if (!loggingIn) {
                showEmailButton()
            }
        }
        // The email button is restored here as well as in the state observer, before the error is
        // handed to the error handler.
        loginMethodViewModel.loginHelper.observeError(viewLifecycleOwner) { loginError ->
            showEmailButton()
            errorHandler.handle(loginError)
        }
        // Each value emitted by the biometric prompt starts an email sign-in tagged as biometric.
        biometricPromptHelper.promptState.observe(viewLifecycleOwner) { loginData ->
            signInWithEmail(loginData.email, loginData.password, SignInMethodType.BIOMETRIC)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook sign in result
        if (requestCode == 3) {
            // A missing intent, a missing extra, or an extra of another type gives null; then the
            // Facebook button is restored, but only if the view still exists.
            val accessToken: AccessToken? = data?.getSerializableExtra("accessToken") as? AccessToken
            if (accessToken != null) {
                loginMethodViewModel.facebookLoginHelper.signIn(accessToken, SignInMethod.SIGN_IN)
            } else if (isViewReady()) {
                showFacebookButton()
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // For request code 1, only a RESULT_OK result closes the hosting activity; any other
            // result is ignored.
            requireBaseActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh creation, so recreating from saved state does not start a second lookup.
        if (savedInstanceState == null) {
            launchOnLifecycle { launchSmartLock() }
        }
    }

    fun showEmailButton() {
        binding.progressBar.gone()
        binding.btnEmail.visible()
    }

    fun showFacebookButton() {
        binding.btnFacebook.progressBarFacebook.invisible()
        binding.btnFacebook.txtFacebookBtn.visible()
        binding.btnFacebook.imgFacebookIcon.visible()
    }

    /**
     * Hides the lookup spinner and its loading text. The view check is needed because callbacks
     * can reach this after the view is gone.
     */
    fun showSmartLockLoading() {
        if (isViewReady()) {
            binding.progressBarSmartLock.gone()
            binding.txtLoadingSavedAccounts.gone()
        }
    }

    fun signInWithEmail(
        email: String,
        password: String,
        signInMethodType: SignInMethodType,
    ) {
        // Without a view the request is dropped entirely, so the credentials are not stored and no
        // sign-in starts.
        if (isViewReady()) {
            binding.btnEmail.invisible()
            binding.progressBar.visible()
            // Stored before the request so the success observer can report these exact values.
            loginCredentials.email = email
            loginCredentials.password = password
            loginMethodViewModel.loginHelper.signIn(
                email = email,
                password = password,
                pageJoinedFrom = loginCredentials.pageJoinedFrom,
                signInMethod = signInMethodType
            )
        }
    }

    fun navigateToEmailLogin() {
        navigateWith(R.id.loginEmailFragment, null, null, navOptions { })
    }

    fun launchSmartLock() {
        if (isViewReady()) {
            // Set before the lookup starts so that taps made during the lookup are ignored.
            smartLockInProgress = true
            showSmartLockProgress()
            val activity = requireBaseActivity()
            // on failure the smart lock loading state is hidden again
            smartLockManager.searchSmartLockUser(
                activity = activity,
                failureCallback = {
                    smartLockInProgress = false
                    if (isVisible) {
                        showSmartLockLoading()
                    }
                }
            )
        }
    }

    fun showSmartLockProgress() {
        binding.progressBarSmartLock.visible()
        binding.txtLoadingSavedAccounts.visible()
    }

    /**
     * Shows the text as a snackbar anchored to the terms view; the terms text itself is left
     * unchanged.
     */
    fun setTermsText(text: String) {
        binding.txtTerms.snackbar(text)
    }
}
