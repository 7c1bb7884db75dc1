package unnamed

/** A themed screen whose view model is created lazily (shared with its host). */
abstract class ThemedScreenFragment : ThemedFragment() {
    abstract val screenViewModel: Lazy<UiStateModel>

    override val viewModel: UiStateModel get() = screenViewModel.value
}
