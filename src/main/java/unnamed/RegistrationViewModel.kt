/*
 * Creates one RegistrationHelper per view model and passes it viewModelScope, the saved state
 * handle and the injected checkers, DAOs and validators. The helper takes sessionManager before
 * facebookHelper, the reverse of this constructor's order, so the arguments must follow
 * RegistrationHelper's own parameter list.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class RegistrationViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    builder: PostAdItemsBuilder,
    connectivityChecker: ConnectivityChecker,
    featureManager: FeatureManager,
    facebookHelper: BoostBinding,
    sessionManager: SessionManager2,
    statesDao: LocalDataLoader,
    registrationDao: Resources2,
    nameValidator: DateUtils,
    emailValidator: AuthErrorMapper,
    passwordValidator: AuthErrorMapper,
) : AndroidViewModel(app) {

    @JvmField
    val registrationHelper = RegistrationHelper(
        this.viewModelScope,
        savedStateHandle,
        builder,
        connectivityChecker,
        featureManager,
        sessionManager,
        facebookHelper,
        statesDao,
        registrationDao,
        nameValidator,
        emailValidator,
        passwordValidator,
    )
}
