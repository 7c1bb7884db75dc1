package unnamed

/** Rebuilds the settings list when one of its sources changes; [index] names the source. */
class SettingsObserver(val viewModel: ScreenViewModel3, val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.authenticationHandler()
    }
}
