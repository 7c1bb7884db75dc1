/*
 * View model that builds one FormViewModel from its constructor arguments and its own
 * viewModelScope, exposing it as registrationUseCase.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class RegistrationViewModel2(
    savedStateHandle: SavedStateHandle,
    builder: ListingSectionsBuilder,
    nameValidator: DateUtils,
    emailValidator: AuthErrorMapper,
    passwordValidator: AuthErrorMapper,
    registrationDao: Resources2,
    statesDao: LocalDataLoader,
    app: Application
) : AndroidViewModel(app) {

    /**
     * Built during construction. Passing viewModelScope ties the form's coroutines to this view
     * model, so they are cancelled when it is cleared.
     */
    val registrationUseCase =
        FormViewModel(
            viewModelScope,
            savedStateHandle,
            builder,
            nameValidator,
            emailValidator,
            passwordValidator,
            registrationDao,
            statesDao
        )
}
