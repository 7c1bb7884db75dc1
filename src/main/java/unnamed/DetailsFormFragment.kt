package unnamed

/** A details form screen, drawn from its view model's screen. */
abstract class DetailsFormFragment : ThemedFragment() {
    abstract override val viewModel: FormScreenModel
}
