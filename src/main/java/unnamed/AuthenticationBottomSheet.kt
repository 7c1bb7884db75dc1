/*
 * Bottom sheet that asks for a password and passes it to an account view model to authenticate,
 * reporting errors through the activity-scoped view model before closing. Each text change is sent
 * to the view model. Both the Done key and the continue button call authenticate, which shows the
 * spinner first. Two observers close the sheet: the biometrics result stream enables biometrics on
 * success, and the view model state switches loading and dismisses either on success or after
 * passing on an error. Listeners are attached in onViewCreated and detached in onDestroyView
 * before the base class tears down the view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralletix.spareroomuk.R
import unnamed.BaseBottomSheet as BindingSheetFragment

class AuthenticationBottomSheet : BindingSheetFragment<AuthenticationBottomSheetBinding>() {

    private val viewModel: AccountViewModel by viewModels()
    private val activityViewModel: DefaultViewModel by activityViewModels()
    lateinit var biometricsHelper: DefaultPaymentsWalletOptions
    lateinit var errorTranslator: AuthErrorMapper

    private var editTextWatcher: SimpleTextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Asks for the unique id only on first creation, not when the fragment is recreated from
        // saved state.
        if (savedInstanceState == null) {
            viewModel.getUniqueId()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val authenticationBottomSheetBinding =
            AuthenticationBottomSheetBinding.inflate(inflater, container, false)
        return bindRoot(authenticationBottomSheetBinding)
    }

    override fun onDestroyView() {
        binding.btnContinue.setOnClickListener(null)
        binding.editText.setOnEditorActionListener(null)
        // Removes the same watcher instance added in onViewCreated, which builds a new one each
        // time the view is created.
        binding.editText.removeTextChangedListener(editTextWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Navigation closes the sheet without authenticating.
        binding.toolbar.setNavigationClickListener { dismiss() }
        binding.txtMessage.text =
            getString(R.string.authenticate_hint, getString(R.string.specific_app_name))
        editTextWatcher =
            SimpleTextWatcher { s, _, _, _ -> viewModel.onPasswordUpdated(s.toString()) }.apply {
                binding.editText.addTextChangedListener(this)
            }
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only Done is consumed. Other IME actions return false, so default handling still
                // runs.
                EditorInfo.IME_ACTION_DONE -> {
                    authenticate(binding.editText.text.toString())
                    true
                }
                else -> false
            }
        }
        binding.btnContinue.setOnClickListener { authenticate(binding.editText.text.toString()) }

        biometricsHelper.authResults.observe(viewLifecycleOwner) { authResult ->
            authResult.fold(
                onSuccess = {
                    activityViewModel.onBiometricsEnabled()
                    dismiss()
                },
                onFailure = { failure ->
                    val error = errorTranslator.toErrorState(failure)
                    if (error is BiometricsError.ErrorOutcome) {
                        // Only ErrorOutcome errors are reported. Any other biometrics failure just
                        // closes the sheet.
                        activityViewModel.onError(error)
                    }
                    dismiss()
                },
            )
        }

        viewModel.observe(viewLifecycleOwner) { state ->
            setLoading(state.isLoading)
            state.onResult(
                onSuccess = { dismiss() },
                onError = { error ->
                    activityViewModel.onError(error)
                    dismiss()
                },
            )
        }
    }

    fun authenticate(password: String) {
        // Shows progress at once, before any state arrives from the view model.
        setLoading(true)
        viewModel.authenticate(password)
    }

    fun setLoading(loading: Boolean) {
        with(binding) {
            if (loading) {
                btnContinue.hide()
                progressBar.show()
            } else {
                progressBar.hide()
                btnContinue.show()
            }
        }
    }
}
