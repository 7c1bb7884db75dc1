package unnamed

/** A settings screen task of ScreenViewModel3; kind 3 builds the settings list from the session. */
class SettingsTask(val viewModel: ScreenViewModel3, val completion: Any?, val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.authenticationHandler()
    }
}
