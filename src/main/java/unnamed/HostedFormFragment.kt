package unnamed

/** A form screen hosted in another screen, drawn from its view model's screen. */
abstract class HostedFormFragment : ThemedFragment() {
    abstract override val viewModel: FormScreenModel
}
