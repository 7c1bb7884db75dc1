package unnamed

import android.app.Application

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
        SaveSearchHighlightFactory.scopeOf(this),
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
