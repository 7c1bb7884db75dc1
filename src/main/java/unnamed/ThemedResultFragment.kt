package unnamed

/** A themed screen showing a result; its view model is created lazily. */
abstract class ThemedResultFragment : ThemedFragment() {
    abstract val screenViewModel: Lazy<UiStateModel>

    override val viewModel: UiStateModel get() = screenViewModel.value
}
