package unnamed

/** Re-renders a ScreenViewModel3 screen when the session changes; [kind] 11 is the onboarding screen. */
class SessionObserver(val kind: Int, private val viewModel: ScreenViewModel3) : (Any?) -> Unit {
    override fun invoke(session: Any?) {
        viewModel.show(null)
    }
}
