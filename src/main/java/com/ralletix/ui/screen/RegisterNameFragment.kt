/*
 * Collects a first and last name during registration. Each edit is trimmed and written into the
 * RegistrationForm held by the activity-scoped view model, and the user moves on to the email step
 * only once both names pass validation. On first display the fragment shows loading indicators and
 * starts a Smart Lock request. A pending flag blocks validation until the view model's
 * registration state emits or the failure callback runs. Small nested listener classes hold a
 * fragment reference; they are attached in onViewCreated and detached in onDestroyView.
 */
package com.ralletix.ui.screen

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import com.ralletix.model.business.RegistrationForm
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.RegistrationSharedViewModel
import unnamed.BindingFragment as BaseBindingFragment
import unnamed.KeyboardUtils
import unnamed.ProgressLineHelper
import unnamed.RegisterNameFragmentBinding
import com.ralletix.model.business.SmartLockManager
import unnamed.TextChangeListener
import unnamed.TextInputErrorHelper
import unnamed.hide
import unnamed.show

class RegisterNameFragment : BaseBindingFragment<RegisterNameFragmentBinding>() {

    lateinit var smartLockManager: SmartLockManager

    /**
     * Set to true when the Smart Lock request starts and cleared by RegistrationStateObserver or
     * SmartLockFailureCallback. While it is true, validateNames returns at once, so Continue and
     * the keyboard's done action do nothing.
     */
    private var smartLockPending = false

    private lateinit var whiteTint: ColorStateList
    private lateinit var lightBlueTint: ColorStateList

    private val viewModel: RegistrationSharedViewModel by activityViewModels()

    /**
     * The same object as viewModel.registrationForm, so typed names stay in the activity-scoped
     * view model when the view is rebuilt and are written back into the fields in onViewCreated.
     */
    private lateinit var form: RegistrationForm

    private lateinit var firstNameTextChangeListener: TextChangeListener
    private lateinit var lastNameTextChangeListener: TextChangeListener

    /**
     * True until the Smart Lock request has been made. It is saved and restored, so a recreated
     * fragment does not request again.
     */
    private var showSmartLockHints = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved once here and reused by updateContinueButtonColor, which runs after every text
        // change.
        whiteTint = getColorStateList(R.color.white)
        lightBlueTint = getColorStateList(R.color.light_blue)
        form = viewModel.registrationForm
        // On first creation there is no bundle, so the default of true stays and the request is
        // made.
        savedInstanceState?.let {
            showSmartLockHints = it.getBoolean(STATE_SHOW_SMART_LOCK_SIGN_UP_HINTS, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = RegisterNameFragmentBinding.inflate(inflater, container, false)
        return createBindingView(newBinding)
    }

    override fun onDestroyView() {
        // Detaches each listener attached in onViewCreated, so the old views no longer call back
        // into this fragment.
        binding.txtFirstNameInput.removeTextChangedListener(firstNameTextChangeListener)
        binding.txtLastNameInput.removeTextChangedListener(lastNameTextChangeListener)
        binding.txtLastNameInput.setOnEditorActionListener(null)
        binding.btnContinue.setOnClickListener(null)
        super.onDestroyView()
    }

    /**
     * Hides the Smart Lock progress bar and loading prompt.
     */
    fun hideLoadingIndicators() {
        binding.progressBarSmartLock.hide()
        binding.txtLoadingPrompts.hide()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // After the request has been made this is false, so the restored fragment shows the
        // keyboard instead of asking Smart Lock again.
        outState.putBoolean(STATE_SHOW_SMART_LOCK_SIGN_UP_HINTS, showSmartLockHints)
    }

    /**
     * Shows [error] on the first name field.
     */
    fun showFirstNameError(error: String) {
        TextInputErrorHelper.showError(binding.txtFirstName, error)
    }

    /**
     * Tints the continue button's text white when both names are valid, light blue otherwise.
     */
    fun updateContinueButtonColor() {
        val continueButton = binding.btnContinue
        // Both checks must pass. For example, a valid first name with a blank last name gives
        // light blue.
        val textColor = if (form.isFirstNameValid && form.isLastNameValid) {
            whiteTint
        } else {
            lightBlueTint
        }
        continueButton.setTextColor(textColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ProgressLineHelper.attach(this, binding.dividerLayout.progressLine)

        // The listener is attached before setText, so filling in the stored name runs
        // afterTextChanged. That stores the trimmed value back into the form and updates the
        // button color.
        firstNameTextChangeListener = FirstNameTextChangeListener(this)
        with(binding.txtFirstNameInput) {
            addTextChangedListener(firstNameTextChangeListener)
            setText(form.firstName)
        }

        lastNameTextChangeListener = LastNameTextChangeListener(this)
        with(binding.txtLastNameInput) {
            // Only the last name field handles the done action, since it is the final input on
            // this step.
            setOnEditorActionListener(LastNameEditorActionListener(this@RegisterNameFragment))
            addTextChangedListener(lastNameTextChangeListener)
            setText(form.lastName)
        }

        binding.btnContinue.setOnClickListener(ContinueClickListener(this))
        // Sets the color from both stored names together, before the user types anything.
        updateContinueButtonColor()

        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed. Any
        // emitted value ends the pending state.
        viewModel.registrationState.observe(
            viewLifecycleOwner,
            RegistrationStateObserver(this)
        )

        if (showSmartLockHints) {
            // Only request Smart Lock hints once, not again after the state is restored.
            showSmartLockHints = false
            smartLockPending = true
            binding.progressBarSmartLock.show()
            binding.txtLoadingPrompts.show()
            // If Smart Lock fails, the callback clears the pending flag and hides the indicators.
            smartLockManager.requestSmartLock(
                requireActivity(),
                1,
                3,
                SmartLockFailureCallback(this)
            )
        } else {
            // On a restored fragment, no request is made and the keyboard opens at once.
            KeyboardUtils.showKeyboard(binding.txtFirstNameInput)
        }
    }

    companion object {

        private const val STATE_SHOW_SMART_LOCK_SIGN_UP_HINTS = "showSmartLockSignUpHints"

        /**
         * Validates both names and moves on to the email step once they pass.
         * Does nothing while Smart Lock is still pending.
         */
        private fun RegisterNameFragment.validateNames() {
            if (smartLockPending) {
                return
            }
            // The checks run in order and stop at the first failure, so only one message is shown.
            // For example, a blank first name together with a malformed last name shows only
            // enter_your_first_name. Every message goes to the first name field.
            if (form.firstName.isNullOrBlank()) {
                showFirstNameError(getString(R.string.enter_your_first_name))
            } else if (!form.isFirstNameValid) {
                showFirstNameError(getString(R.string.malformed_first_name))
            } else if (form.lastName.isNullOrBlank()) {
                showFirstNameError(getString(R.string.enter_your_last_name))
            } else if (!form.isLastNameValid) {
                showFirstNameError(getString(R.string.malformed_last_name))
            } else {
                // Forward navigation slides in from the right, and popping back slides the other
                // way.
                navigate(
                    R.id.registerEmailFragment,
                    null,
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.slide_in_right)
                        .setExitAnim(R.anim.slide_out_left)
                        .setPopEnterAnim(R.anim.slide_in_left)
                        .setPopExitAnim(R.anim.slide_out_right)
                        .setLaunchSingleTop(false)
                        .setPopUpTo(-1, false)
                        .build()
                )
            }
        }

        /**
         * Validate the first and last names and continue with registration.
         */
        internal class ContinueClickListener(
            private val fragment: RegisterNameFragment
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                fragment.validateNames()
            }
        }

        /**
         * Stores the typed first name in the form and refreshes the continue button.
         */
        private class FirstNameTextChangeListener(
            private val fragment: RegisterNameFragment
        ) : TextChangeListener() {
            override fun afterTextChanged(text: Editable) {
                // Stores the trimmed text, so "  Ann " is kept in the form as "Ann" while the
                // field still shows the spaces.
                fragment.form.firstName = text.toString().trim()
                fragment.updateContinueButtonColor()
            }
        }

        /**
         * Validates the names when the keyboard's done action is pressed.
         */
        private class LastNameEditorActionListener(
            private val fragment: RegisterNameFragment
        ) : TextView.OnEditorActionListener {

            override fun onEditorAction(
                view: TextView,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Any other action returns false, so it is not consumed here.
                return if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.validateNames()
                    true
                } else {
                    false
                }
            }
        }

        /**
         * Stores the typed last name in the form and refreshes the continue button.
         */
        private class LastNameTextChangeListener(
            private val fragment: RegisterNameFragment
        ) : TextChangeListener() {
            override fun afterTextChanged(text: Editable) {
                fragment.form.lastName = text.toString().trim()
                fragment.updateContinueButtonColor()
            }
        }

        /**
         * Ends the Smart Lock wait once the view model reports a registration state.
         */
        internal class RegistrationStateObserver<T>(
            private val fragment: RegisterNameFragment
        ) : Observer<T> {

            override fun onChanged(value: T) {
                fragment.apply {
                    // The emitted value is ignored. Its only job is to end the wait and give focus
                    // and the keyboard to the first name field.
                    smartLockPending = false
                    binding.txtFirstNameInput.requestFocus()
                    KeyboardUtils.showKeyboard(binding.txtFirstNameInput)
                }
            }
        }

        /**
         * Hides the loading indicators and opens the keyboard when Smart Lock fails.
         */
        private class SmartLockFailureCallback(
            private val fragment: RegisterNameFragment
        ) : SmartLockManager.BaseOnFailureListener() {
            override fun onFailure(activityResult: Int) {
                fragment.apply {
                    // Clears the pending flag so Continue works again, and hides both indicators
                    // the way hideLoadingIndicators does.
                    smartLockPending = false
                    binding.progressBarSmartLock.hide()
                    binding.txtLoadingPrompts.hide()
                    KeyboardUtils.showKeyboard(binding.txtFirstNameInput)
                }
            }
        }
    }
}
