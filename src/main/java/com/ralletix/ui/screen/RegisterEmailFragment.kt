/*
 * Collects the registration email into the shared form and moves to the password screen once it
 * validates. Every edit copies the input into form.email and recolours the continue button. Both a
 * continue tap and the keyboard Go action run validateEmail, which checks the form value rather
 * than the view. On failure, a blank email gets a prompt and any other rejected value gets a
 * malformed-address message. The text watcher is created in onViewCreated and the same instance is
 * removed in onDestroyView.
 */
package com.ralletix.ui.screen

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.navOptions
import com.ralletix.model.business.RegistrationForm
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.RegistrationSharedViewModel
import unnamed.BindingFragment as BaseFormFragment
import unnamed.EmailValidator
import unnamed.ProgressLineHelper
import unnamed.RegisterEmailFragmentBinding
import unnamed.TextChangeListener
import unnamed.showKeyboard
import unnamed.showMessage

class RegisterEmailFragment : BaseFormFragment<RegisterEmailFragmentBinding>() {

    /**
     * Both tints are resolved once in onCreate and used for the continue text: light blue while
     * the email is blank, white otherwise.
     */
    lateinit var whiteTint: ColorStateList
    lateinit var lightBlueTint: ColorStateList
    lateinit var form: RegistrationForm

    /**
     * Kept as a field so that onDestroyView can remove exactly the instance added in
     * onViewCreated.
     */
    private lateinit var emailTextChangeListener: TextChangeListener


    private val validator = EmailValidator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        whiteTint = getColorStateList(R.color.white)
        lightBlueTint = getColorStateList(R.color.light_blue)

        val sharedViewModel: RegistrationSharedViewModel by activityViewModels()
        form = sharedViewModel.registrationForm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.register_email_fragment, container, false)
        val viewBinding = RegisterEmailFragmentBinding.bind(view)
        return setBinding(viewBinding)
    }

    override fun onDestroyView() {
        binding.txtEmailInput.removeTextChangedListener(emailTextChangeListener)
        binding.txtEmailInput.setOnEditorActionListener(null)
        binding.btnContinue.setOnClickListener(null)

        super.onDestroyView()
    }

    private fun validateEmail() {

        // Reads form.email, which the text watcher keeps equal to the input on every change.
        val result = validator.validate(form.email)
        // 0 means the address is valid
        when (result) {
            0 -> {
                // Going forward slides in from the right, and going back reverses the motion.
                navigate(R.id.registerPasswordFragment, null, navOptions {
                    anim {
                        enter = R.anim.slide_in_right
                        exit = R.anim.slide_out_left
                        popEnter = R.anim.slide_in_left
                        popExit = R.anim.slide_out_right
                    }
                })
            }
            else -> {
                // Any non-zero result ends here. A null or whitespace-only email such as "  " gets
                // the enter-your-email prompt, and a non-blank value the validator rejects gets
                // the malformed message.
                val isEmailBlank = form.email.isNullOrBlank()
                binding.txtEmail.showMessage(getString(if (isEmailBlank) R.string.enter_your_email else R.string.malformed_email_address))
            }
        }
    }

    private fun updateEmailTextColor() {
        binding.btnContinue.setTextColor(if (form.email.isNullOrBlank()) lightBlueTint else whiteTint)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ProgressLineHelper.attach(this, binding.progress.progressLine)

        // The watcher is added before setText below, so restoring the stored email also passes
        // through onTextChanged and writes the same value back to the form.
        emailTextChangeListener = EmailTextWatcher()

        binding.txtEmailInput.setOnEditorActionListener(EmailEditorActionListener())
        binding.txtEmailInput.addTextChangedListener(emailTextChangeListener)
        // Refills the input from the form when the view is recreated, for example after returning
        // from the password screen.
        binding.txtEmailInput.setText(form.email)
        binding.txtEmailInput.showKeyboard()

        binding.btnContinue.setOnClickListener(EmailContinueClickListener())
        updateEmailTextColor()
    }

    private inner class EmailContinueClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            validateEmail()
        }
    }

    private inner class EmailEditorActionListener : TextView.OnEditorActionListener {

        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Only the Go action is consumed; returning false for other actions leaves them to the
            // default editor handling.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                validateEmail()
                return true
            }

            return false
        }
    }

    private inner class EmailTextWatcher : TextChangeListener() {

        /**
         * Runs on every keystroke, so form.email always holds the current input, including an
         * empty string after clearing.
         */
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            form.email = text.toString()
            updateEmailTextColor()
        }
    }
}
