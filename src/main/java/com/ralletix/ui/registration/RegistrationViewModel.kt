/*
 * Keeps one Registration per view model, bound to viewModelScope and saved state; register wraps
 * each request in a RegisterAction2 and runs it on that same instance through runAction.
 */
package com.ralletix.ui.registration

import android.app.Application
import unnamed.EmailValidator
import unnamed.NameValidator
import unnamed.PasswordValidator
import unnamed.Registration
import unnamed.RegistrationBuilder
import unnamed.RegistrationDao
import unnamed.RegisterAction
import unnamed.RegisterAction2
import unnamed.runAction
import unnamed.SettingsInput
import unnamed.StatesDao
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class RegistrationViewModel(
    savedStateHandle: SavedStateHandle,
    builder: RegistrationBuilder,
    nameValidator: NameValidator,
    emailValidator: EmailValidator,
    passwordValidator: PasswordValidator,
    registrationDao: RegistrationDao,
    statesDao: StatesDao,
    app: Application
) : AndroidViewModel(app) {
    /**
     * The three validators and two DAOs go straight to Registration; keep the positional argument
     * order aligned with its constructor.
     */
    val registration = Registration(
        viewModelScope,
        savedStateHandle,
        builder,
        nameValidator,
        emailValidator,
        passwordValidator,
        registrationDao,
        statesDao
    )

    /**
     * Null settings pass through unchanged, since this method does no checks of its own.
     */
    fun register(settings: SettingsInput?) {
        registration.runAction(RegisterAction2(settings, registration))
    }
}
