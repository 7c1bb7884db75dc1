/*
 * Shows a bottom sheet that takes a typed password or a biometric result and reports the outcome
 * to the activity-scoped AccountSharedViewModel. Typed input goes through authenticate into the
 * AuthenticationViewModel's authManager. A biometric Success sends BIOMETRICS_PASSWORD through the
 * same manager. Both paths end in the observeAuthentication callbacks, which clear the loading
 * state and either show a translated error or post a result marked authenticated. Closing the
 * sheet posts a result marked not authenticated. Every path that turns loading on relies on one of
 * those callbacks to turn it off.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralletix.model.business.ErrorTranslator
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.AccountSharedViewModel
import com.ralletix.viewmodel.AuthenticationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AuthenticationBottomSheetBinding
import unnamed.BaseBottomSheet as BaseAuthenticationBottomSheet
import unnamed.BiometricsHelper
import unnamed.setOnCloseClick
import unnamed.snackbar
import unnamed.gone as makeGone
import unnamed.hide as makeInvisible
import unnamed.show as makeVisible
@AndroidEntryPoint
class AuthenticationBottomSheet : BaseAuthenticationBottomSheet<AuthenticationBottomSheetBinding>() {
    private val authViewModelProvider = viewModels<AuthenticationViewModel>()
    private val sharedViewModelProvider = activityViewModels<AccountSharedViewModel>()
    @Inject
    lateinit var biometricsHelper: BiometricsHelper
    @Inject
    lateinit var errorTranslator: ErrorTranslator
    /**
     * Kept so onDestroyView can remove the same watcher that onViewCreated added to the field.
     */
    private var textWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // create runs only on first creation and is skipped when the fragment is recreated with
        // saved state.
        savedInstanceState ?: getAuthenticationViewModel().authManager.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = bindRoot(
        AuthenticationBottomSheetBinding.inflate(
            inflater, container,
            false
        )
    )

    override fun onDestroyView() {
        // Clears the listeners set in onViewCreated before calling super.
        binding.btnContinue.setOnClickListener(null)
        binding.editText.setOnEditorActionListener(null)
        binding.editText.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setOnCloseClick {
            // Closing delivers a result with KEY_AUTHENTICATED false and the sheet's requestCode,
            // so a cancel still reaches the shared view model.
            sharedViewModelProvider.value.authenticationResponse(
                result(
                    requestCode = requestCode,
                    data = bundleOf(
                        KEY_AUTHENTICATED to false,
                        BUNDLE_KEY to BUNDLE_VALUE
                    )
                )
            )
        }

        // Continue is enabled only for non-blank text, so null, empty or "   " all leave it
        // disabled.
        textWatcher = binding.editText.doAfterTextChanged { text ->
            binding.btnContinue.isEnabled = !text.isNullOrBlank()
        }

        binding.editText.setOnEditorActionListener { _, _, _ ->
            if (binding.btnContinue.isEnabled) {
                authenticate(getInputText())
            }

            // Returning false leaves the editor action unconsumed, so the default action still
            // runs after authenticate.
            return@setOnEditorActionListener false
        }

        binding.btnContinue.setOnClickListener { authenticate(getInputText()) }

        biometricsHelper.status.observe(viewLifecycleOwner) {
            // Any status first restores the idle layout, and the Success branch then switches back
            // to loading.
            binding.progressBar.isVisible = false
            binding.btnContinue.isVisible = true

            when (it) {
                BiometricsHelper.BiometricsStatus.Success -> {
                    setLoading(true)
                    // A biometric success authenticates with the BIOMETRICS_PASSWORD constant
                    // instead of the typed text, and its outcome arrives through
                    // observeAuthentication like a typed password.
                    getAuthenticationViewModel().authManager.authenticate(
                        BIOMETRICS_PASSWORD
                    )
                }

                BiometricsHelper.BiometricsStatus.Fail -> {
                    val snackbar = snackbar(getString(R.string.biometrical_authentication_fail))
                    // Anchoring places the snackbar above the continue button instead of over it.
                    snackbar?.anchorView = binding.btnContinue
                    snackbar?.show()
                }

                is BiometricsHelper.BiometricsStatus.Failure -> {
                    errorTranslator.snackbar(it.throwable, binding.snackbarCoordinatorLayout,
                        customAction = {
                            getString(R.string.try_again) to {
                                // The retry action restarts biometric authentication with this
                                // fragment as host.
                                biometricsHelper.authenticate(this)
                            }
                        })?.show()
                }
            }
        }

        // Bound to viewLifecycleOwner, so callbacks stop with the view. The success callback reads
        // getInputText when the event arrives, so after a biometric success KEY_PASSWORD holds
        // whatever is in the field, possibly empty or null.
        getAuthenticationViewModel().authManager.observeAuthentication(
            viewLifecycleOwner,
            result(
                error = {
                    setLoading(false)

                    errorTranslator.snackbar(
                        throwable = it.throwable,
                        view = binding.snackbarCoordinatorLayout
                    )?.show()
                },
                success = {
                    setLoading(false)

                    sharedViewModelProvider.value.authenticationResponse(
                        result(
                            requestCode = requestCode,
                            data = bundleOf(
                                KEY_AUTHENTICATED to true,
                                KEY_PASSWORD to getInputText()
                            )
                        )
                    )
                },
                consumed = {
                    setLoading(false)
                }
            )
        )
    }

    fun authenticate(password: String?) {
        // Loading is turned on before the call, and one of the observeAuthentication callbacks
        // turns it off again.
        setLoading(true)
        getAuthenticationViewModel().authManager.authenticate(password)
    }

    /**
     * true hides the continue button and shows the progress bar, and false reverses both.
     */
    fun setLoading(loading: Boolean) = binding.run {
        if (loading) {
            btnContinue.makeInvisible()
            progressBar.makeVisible()
        } else {
            progressBar.makeGone()
            btnContinue.makeVisible()
        }
    }

    fun getAuthenticationViewModel() = authViewModelProvider.value

    /**
     * Returns null when the field has no text object, otherwise the raw, untrimmed text.
     */
    fun getInputText() = binding.editText.text?.toString()

    companion object {

        const val defaultRequestCode = 0
    }
}
