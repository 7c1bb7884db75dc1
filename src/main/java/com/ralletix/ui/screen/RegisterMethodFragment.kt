/*
 * Starts registration by offering Facebook or email sign-up above a terms line with clickable
 * terms and privacy links. A Facebook result arrives in onActivityResult, and a token found under
 * KEY_ACCESS_TOKEN is handed to the fragment-scoped view model's facebookRegisterHelper with
 * SignInMethod.REGISTER. The helper's result and progress are observed in onViewCreated against
 * viewLifecycleOwner. On success the fragment navigates to the home activity, passing whether the
 * method was REGISTER, and finishes the current activity. Errors are forwarded to the injected
 * signInHelper.
 */
package com.ralletix.ui.screen

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralletix.model.business.ErrorHandler
import com.ralletix.model.business.RegistrationForm
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.RegisterMethodViewModel
import com.ralletix.viewmodel.RegistrationSharedViewModel
import javax.inject.Inject
import unnamed.AccessToken
import unnamed.BindingFragment as BaseMethodFragment
import unnamed.ClickableSpanListener
import unnamed.EmailButtonClickListener
import unnamed.FacebookClickListener
import unnamed.ObserverAdapter4 as ObserverAdapter
import unnamed.RegisterMethodFragmentBinding
import unnamed.SignInHelper2 as SignInHelper
import unnamed.SignInMethod
import unnamed.clickableText
import unnamed.enableLinks
import unnamed.hide
import unnamed.isViewReady
import unnamed.navigate
import unnamed.show
import unnamed.showMessage

class RegisterMethodFragment : BaseMethodFragment<RegisterMethodFragmentBinding>() {

    /**
     * Bound in onCreate to the form shared by the registration screens in this activity.
     */
    lateinit var form: RegistrationForm
    @Inject
    lateinit var signInHelper: SignInHelper
    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * viewModels scopes this view model to the fragment, so facebookRegisterHelper lives with this
     * fragment rather than the activity.
     */
    private val methodViewModel by viewModels<RegisterMethodViewModel>()
    private val sharedViewModel by activityViewModels<RegistrationSharedViewModel>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for any other request code are left to super only.
        if (requestCode != REQUEST_CODE_FACEBOOK) return

        // A null intent, a missing extra or a value of another type all become null through the
        // safe call and safe cast.
        val accessToken = data?.getSerializableExtra(KEY_ACCESS_TOKEN) as? AccessToken

        // register new User with the Facebook access token
        if (accessToken != null) {
            methodViewModel.facebookRegisterHelper.signIn(accessToken, SignInMethod.REGISTER)
        } else if (isViewReady()) {
            showFacebookLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        form = sharedViewModel.registrationForm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.register_method_fragment, container, false)
        val viewBinding = RegisterMethodFragmentBinding.bind(view)
        return setBinding(viewBinding)
    }

    /**
     * Only the email button listener is cleared here.
     */
    override fun onDestroyView() {
        binding.btnEmail.setOnClickListener(null)

        super.onDestroyView()
    }

    private fun showFacebookLoading() {
        with(binding) {
            btnFacebook.progressBarFacebook.show()
            btnFacebook.txtFacebookBtn.hide()
            btnFacebook.imgFacebookIcon.hide()
        }
    }

    private fun setTermsText(text: String) {
        binding.txtTerms.showMessage(text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnFacebook.txtFacebookBtn.setText(R.string.register_with_facebook)
        binding.btnFacebook.root.setOnClickListener(FacebookClickListener(this))

        binding.btnEmail.setOnClickListener(EmailButtonClickListener(this))

        // The surrounding spaces keep the link from running into the neighbouring strings. Each
        // link gets its own ClickableSpanListener with a different first argument, 1 here and 0
        // for the privacy link.
        val termsOfService =
            " ${getString(R.string.terms)} ".clickableText(ClickableSpanListener(1, this))
                .apply {
                    // The font span covers the whole spannable, spaces included. With
                    // INCLUSIVE_EXCLUSIVE, text inserted at its start would take the font, but
                    // text appended at its end would not.
                    setSpan(TypefaceSpan(getString(R.string.font_family_medium)), 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
        val privacyPolicy = " ${getString(R.string.privacy_policy)}".clickableText(ClickableSpanListener(0, this))
            .apply {
                setSpan(TypefaceSpan(getString(R.string.font_family_medium)), 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

        // The order builds one sentence: the intro text, then the terms link, the "and" string,
        // the privacy link and a closing full stop.
        binding.txtTerms.text = getString(R.string.terms_policy_registration)
        binding.txtTerms.append(termsOfService)
        binding.txtTerms.append(getString(R.string.and))
        binding.txtTerms.append(privacyPolicy)
        binding.txtTerms.append(".")
        // Called after the last append, so both clickable spans are already in the text.
        binding.txtTerms.enableLinks()

        // hide keyboard
        hideKeyboard(null)

        // Observing with viewLifecycleOwner ties these observers to the view, so a recreated view
        // registers fresh ones here.
        methodViewModel.facebookRegisterHelper.observeResult(
            viewLifecycleOwner,
            ObserverAdapter(
                onSuccess = { method, _ ->
                    navigate(RegisterMethodFragmentDirections.actionRegisterMethodFragmentToHomeActivity(SignInMethod.REGISTER == method))
                    requireActivity().finish()
                },
                onError = { error ->
                    signInHelper.onError(error)
                    showFacebookLoading()
                }
            )
        )

        methodViewModel.facebookRegisterHelper.observeProgress(
            viewLifecycleOwner,
            ObserverAdapter(
                onRequestError = { error -> signInHelper.onError(error) },
                onLoading = { showFacebookLoading() })
        )
    }

    companion object {
        const val defaultIndex = 0
        /**
         * Matched in onActivityResult to select the Facebook result, whose token is read from the
         * KEY_ACCESS_TOKEN extra.
         */
        const val REQUEST_CODE_FACEBOOK = 2
        const val KEY_ACCESS_TOKEN = "accessToken"
    }
}
