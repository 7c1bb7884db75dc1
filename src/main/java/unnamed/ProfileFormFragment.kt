package unnamed

/** A profile form screen, drawn from its view model's screen. */
abstract class ProfileFormFragment : ThemedFragment() {
    abstract override val viewModel: FormScreenModel
}
