package unnamed

/** A screen with one input field, drawn from its view model's screen. */
abstract class InputFragment : ThemedFragment() {
    abstract override val viewModel: FormScreenModel
}
