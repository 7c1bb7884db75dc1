/*
 * Lets the user mark themselves as offerer and/or seeker on a shared registration form, then
 * submits that form and, on success, moves on to profile preferences. The form is taken from the
 * activity-scoped shared view model in onCreate, so choices made here are seen by other screens of
 * the same activity. The click listeners toggle the form's flags and mirror them onto the
 * checkboxes. Registration runs through the view model's repository, whose two observers drive the
 * progress bar and the progress line and both send failures into showError. updateButtonColor
 * reads the form and the loading flag, so it needs registrationForm set first.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralletix.integration.webservice.exception.AlreadyRegisteredException
import com.ralletix.model.business.ErrorHandler
import com.ralletix.model.business.RegistrationForm
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.RegisterTypeViewModel
import com.ralletix.viewmodel.RegistrationSharedViewModel
import unnamed.BindingFragment as BaseFragment
import unnamed.RegisterTypeFragmentBinding
import unnamed.attachProgressLine
import unnamed.hide
import unnamed.show
import unnamed.showMessage

class RegisterTypeFragment : BaseFragment<RegisterTypeFragmentBinding>() {

    companion object {
        const val initialState = 0
    }

    lateinit var errorHandler: ErrorHandler

    lateinit var registrationForm: RegistrationForm

    val viewModel by viewModels<RegisterTypeViewModel>()

    lateinit var whiteTint: ColorStateList
    lateinit var lightBlueTint: ColorStateList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sharedViewModel by activityViewModels<RegistrationSharedViewModel>()
        // The form instance belongs to the activity-scoped view model, so edits made here are kept
        // for as long as that view model lives, not just for this fragment.
        registrationForm = sharedViewModel.registrationForm

        // Tints are resolved once here and reused by applyTint, so they must exist before
        // onViewCreated runs.
        whiteTint = getColorStateList(R.color.white)
        lightBlueTint = getColorStateList(R.color.light_blue)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return attachBinding(RegisterTypeFragmentBinding.inflate(inflater, container, false))
    }

    fun showError(throwable: Throwable, corrupt: Boolean) {
        // The error code and message go to the error display, and the corrupt flag picks
        // reportCorruptError or reportError. After that the progress bar is hidden, the button is
        // recoloured, and a message is shown on the progress bar.
        val errorCode = errorHandler.apiCode(throwable)
        val message = errorHandler.apiMessage(throwable)

        when {
            corrupt -> getErrorDisplay().reportCorruptError(errorCode, message)
            else -> getErrorDisplay().reportError(errorCode, message)
        }

        binding.progressBar.hide()
        updateButtonColor()

        // For an already-registered email the message offers a sign-in action. It returns
        // RESULT_OK with the redirect flag and the entered email, then closes the activity. The
        // isAdded check skips this if the fragment has been detached by the time the action is
        // tapped.
        if (throwable is AlreadyRegisteredException) {
            binding.progressBar.showMessage(
                text = getString(R.string.email_already_registered),
                actionLabel = getString(R.string.sign_in),
                action = {
                    if (isAdded) {
                        val returnIntent = Intent().apply {
                            putExtra("redirect_to_login_screen", true)
                            putExtra("email", registrationForm.email)
                        }
                        requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                        requireActivity().finish()
                    }
                }
            )
        } else {
            // Any other error shows the handler's registration text, and a null message becomes an
            // empty string.
            binding.progressBar.showMessage(
                text = errorHandler.registerMessage(throwable).orEmpty()
            )
        }
    }

    fun applyTint(checkBox: CheckBox) {
        // A checked box gets the white tint and an unchecked one the light blue tint.
        checkBox.buttonTintList = if (checkBox.isChecked) whiteTint else lightBlueTint
    }

    fun updateButtonColor() {
        // The text is white only when an advertiser type is set and no request is loading. For
        // example, a set type while isLoading is true still gives light blue.
        val color = if (isAdvertiserTypeSelected() && !viewModel.registerTypeRepository.isLoading) {
            R.color.white
        } else {
            R.color.light_blue
        }
        binding.btnGetStarted.setTextColor(getColor(color))
    }

    fun isAdvertiserTypeSelected(): Boolean {
        // Only advertiserType is checked here; the offerer and seeker flags do not affect this
        // result.
        return registrationForm.advertiserType != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        attachProgressLine(binding.progressLineContainer.progressLine)

        binding.btnGetStarted.setOnClickListener(GetStartedClickListener())

        updateButtonColor()

        // The checkboxes are restored from the form, so a recreated view shows the earlier choices
        // with matching tints.
        binding.checkBoxOfferer.isChecked = registrationForm.isOfferer
        binding.checkBoxOfferer.apply { applyTint(this) }
        binding.btnOfferer.setOnClickListener(OffererClickListener())

        binding.checkBoxSeeker.isChecked = registrationForm.isSeeker
        binding.checkBoxSeeker.apply { applyTint(this) }
        binding.btnSeeker.setOnClickListener(SeekerClickListener())

        trackPageView()

        // The first observer shows the full progress bar. On success it clears the three role
        // selections on the shared form, sets RESULT_OK with no data, opens
        // ProfileEditPreferencesActivity flagged as a new registration, and finishes this
        // activity. Its errors are reported as corrupt.
        viewModel.registerTypeRepository.observe(
            viewLifecycleOwner,
            RegisterTypeObserver(
                onLoading = { binding.progressBar.show() },
                onSuccess = {
                    registrationForm.isOfferer = false
                    registrationForm.setAdvertiserType(null)
                    registrationForm.isSeeker = false
                    binding.progressBar.hide()

                    val intent = Intent(requireContext(), ProfileEditPreferencesActivity::class.java)
                    requireActivity().setResult(Activity.RESULT_OK, null)
                    intent.putExtra("new_registration", true)

                    startActivity(intent)
                    requireActivity().finish()
                },
                onError = { throwable ->
                    showError(throwable, corrupt = true)
                }
            )
        )

        // The second observer only runs or idles the progress line animation, and it reports its
        // errors as not corrupt.
        viewModel.registerTypeRepository.observeNewest(
            viewLifecycleOwner,
            RegisterTypeObserver(
                onLoading = { binding.progressLineContainer.progressLineAnimate.run() },
                onSuccess = { binding.progressLineContainer.progressLineAnimate.idle() },
                onError = { throwable ->
                    binding.progressLineContainer.progressLineAnimate.idle()
                    showError(throwable, corrupt = false)
                }
            )
        )
    }

    private inner class OffererClickListener : BaseClickListener() {
        override fun doClick(v: View?) {
            // This toggles the flag: true becomes false and any other value becomes true. The
            // tracked event carries the new value, so deselecting is logged with selection false.
            val typeSelected = registrationForm.isOfferer != true
            registrationForm.isOfferer = typeSelected
            trackRegisterTypeEvent(
                RegisterTypeEvent.TypeSelected(
                    user = ProfileEvent.User.OFFERER,
                    selection = typeSelected
                )
            )
            // The checkbox is synced from the form after the change, and the tint is reapplied by
            // hand to match the new checked state.
            binding.checkBoxOfferer.isChecked = typeSelected
            applyTint(binding.checkBoxOfferer)
        }
    }

    private inner class SeekerClickListener : BaseClickListener() {
        override fun doClick(v: View?) {
            // This works like the offerer toggle but for the seeker flag and event.
            val typeSelected = registrationForm.isSeeker != true
            registrationForm.isSeeker = typeSelected
            trackRegisterTypeEvent(
                RegisterTypeEvent.TypeSelected(
                    user = ProfileEvent.User.SEEKER,
                    selection = typeSelected
                )
            )
            binding.checkBoxSeeker.isChecked = typeSelected
            applyTint(binding.checkBoxSeeker)
        }
    }

    private inner class GetStartedClickListener : BaseClickListener() {
        override fun doClick(v: View?) {
            trackRegisterTypeEvent(RegisterTypeEvent.GetStarted())
            // The whole shared form goes into the register request, and the outcome arrives
            // through the two observers set up in onViewCreated.
            viewModel.registerTypeRepository.register {
                withRegistrationForm(registrationForm)
            }
        }
    }
}
