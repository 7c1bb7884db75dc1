package unnamed

import android.app.Application

/**
 * The screen's logic lives in the wrapped view model, which runs in this view model's scope.
 */
class EmailSettingsViewModel(
    app: Application,
    savedStateHandle: SavedStateStore,
    sessionManager: SessionManager2,
    emailBuilder: EmailBuilder,
    accountDao: AccountDao,
    emailValidator: AuthErrorMapper
) : BaseViewModel(app) {

    val viewModel: ScreenViewModel3 = ScreenViewModel3(
        SaveSearchHighlightFactory.scopeOf(this),
        savedStateHandle,
        sessionManager,
        emailBuilder,
        accountDao,
        emailValidator
    )


}
