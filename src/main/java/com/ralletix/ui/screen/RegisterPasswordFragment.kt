/*
 * Runs the password step of registration. It restores the password kept in the activity-scoped
 * registration form, marks each of three rules (length, uppercase, symbol) with a check or a
 * cross, and tints the continue button by whether anything has been entered. Input events reach
 * the fragment through listener objects that are given the fragment itself, and
 * validateAndContinue either reports the first failing rule or navigates on. The form and tints
 * are set in onCreate and the listeners in onViewCreated, and onDestroyView detaches those
 * listeners again.
 */
package com.ralletix.ui.screen

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.navOptions
import com.ralletix.model.business.RegistrationForm
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.RegistrationSharedViewModel
import unnamed.BindingFragment as BaseRegisterPasswordFragment
import unnamed.ContinueClickListener
import unnamed.KeyboardUtils
import unnamed.PasswordEditorActionListener
import unnamed.PasswordFocusListener
import unnamed.PasswordRules
import unnamed.PasswordTextChangeListener
import unnamed.PasswordValidator2
import unnamed.ProgressLineHelper
import unnamed.RegisterPasswordFragmentBinding
import unnamed.TextChangeListener
import unnamed.bind
import unnamed.setTintedDrawable
import unnamed.showError

class RegisterPasswordFragment : BaseRegisterPasswordFragment<RegisterPasswordFragmentBinding>() {
    val passwordValidator = PasswordValidator2()

    /**
     * Kept as a field because removeTextChangedListener in onDestroyView needs the same instance
     * that onViewCreated added; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var passwordTextChangeListener: TextChangeListener
    lateinit var form: RegistrationForm
    lateinit var whiteTint: ColorStateList
    lateinit var lightBlueTint: ColorStateList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        whiteTint = getColorStateList(R.color.white)
        lightBlueTint = getColorStateList(R.color.light_blue)
        // The form comes from the activity-scoped view model, so the password stored here is in
        // the same form that the state step reads, and it outlives this fragment's view.
        form = activityViewModels<RegistrationSharedViewModel>().value
            .registrationForm
    }

    override fun onDestroyView() {
        // Undoes each hook set in onViewCreated, so the destroyed view stops calling back into
        // this fragment through listener objects that hold it.
        binding.txtPasswordInput.removeTextChangedListener(passwordTextChangeListener)
        binding.txtPasswordInput.onFocusChangeListener = null
        binding.txtPasswordInput.setOnEditorActionListener(null)
        binding.btnContinue.setOnClickListener(null)
        super.onDestroyView()
    }

    companion object {
        // Shows the first failing password rule, or moves on to the next registration step
        @JvmStatic
        fun validateAndContinue(fragment: RegisterPasswordFragment) {
            val rules = fragment.validatePassword()
            // Rules are checked in a fixed order: length, then uppercase, then symbol. A password
            // that fails all three shows only the length message.
            if (rules.tooShort) {
                fragment.showPasswordError(
                    fragment.form.password.let { password ->
                        if (password != null && !password.isBlank()) {
                            if (rules.count == 1) {
                                fragment.getString(R.string.add_one_more_character)
                            } else {
                                fragment.getString(
                                    R.string.add_more_characters,
                                    rules.count.toString(),
                                )
                            }
                        } else {
                            fragment.getString(R.string.enter_password)
                        }
                    }
                )
            } else if (rules.missingUppercase) {
                fragment.showPasswordError(fragment.getString(R.string.uppercase_character_missing))
            } else if (rules.missingSymbol) {
                fragment.showPasswordError(fragment.getString(R.string.symbol_character_missing))
            } else {
                // When ProgressLineHelper.isAvailable() is false, the state step is skipped and
                // the user goes straight to the type step.
                val navDestination = if (ProgressLineHelper.isAvailable()) {
                    R.id.registerStateFragment
                } else {
                    R.id.registerTypeFragment
                }
                // Going forward slides the new screen in from the right, and popping back reverses
                // both directions.
                fragment.navigate(destinationId = navDestination, args = null, navOptions {
                    anim {
                        enter = R.anim.slide_in_right
                        exit = R.anim.slide_out_left
                        popEnter = R.anim.slide_in_left
                        popExit = R.anim.slide_out_right
                    }
                })
            }
        }
    }

    fun showPasswordError(message: String) {
        binding.txtPassword.showError(message)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(RegisterPasswordFragmentBinding.inflate(inflater, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind(binding.divider.progressLine)
        passwordTextChangeListener = PasswordTextChangeListener(this)
        binding.txtPasswordInput.setOnEditorActionListener(PasswordEditorActionListener(this))
        binding.txtPasswordInput.addTextChangedListener(passwordTextChangeListener)
        binding.txtPasswordInput.onFocusChangeListener = PasswordFocusListener(this)
        // The watcher was added first, so restoring the saved password here also notifies it, as
        // setText does for every attached TextWatcher.
        binding.txtPasswordInput.setText(form.password)
        form.password?.let { password ->
            // A blank stored password gets the masking transformation
            if (password.isBlank()) {
                binding.txtPasswordInput.transformationMethod = PasswordTransformationMethod()
            }
        }
        // Run once on creation so the rule indicators match the restored password before any
        // typing; the returned rules are not needed here.
        validatePassword()
        KeyboardUtils.showKeyboard(binding.txtPasswordInput)
        binding.btnContinue.setOnClickListener(ContinueClickListener(this))
        updateTextColor()
    }

    fun validatePassword(): PasswordRules {
        // Validates form.password, not the field's own text, so the indicators follow whatever the
        // form currently holds.
        val rules = passwordValidator.validate(form.password)

        setRuleIndicator(
            binding.txtPasswordRulesLength,
            passwordRequirementMet = !rules.tooShort,
        )
        setRuleIndicator(
            binding.txtPasswordRulesCase,
            passwordRequirementMet = !rules.missingUppercase,
        )
        setRuleIndicator(
            binding.txtPasswordRulesSymbol,
            passwordRequirementMet = !rules.missingSymbol,
        )
        return rules
    }

    /**
     * Only the icon changes with the result; both the check mark and the cross are tinted light
     * blue.
     */
    fun setRuleIndicator(view: TextView, passwordRequirementMet: Boolean) {
        view.setTintedDrawable(
            if (passwordRequirementMet) R.drawable.ic_check_mark_small else R.drawable.ic_close_small,
            R.color.light_blue
        )
    }

    fun updateTextColor() {
        // Null and blank passwords both give light blue; any other text, e.g. "a", gives white.
        binding.btnContinue.setTextColor(
            form.password?.let { password ->
                if (password.isBlank()) {
                    lightBlueTint
                } else {
                    whiteTint
                }
            } ?: lightBlueTint
        )
    }
}
