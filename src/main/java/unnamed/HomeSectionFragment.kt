package unnamed

/** A home screen section drawn from its view model's screen, in the app theme. */
abstract class HomeSectionFragment : ThemedFragment() {
    abstract override val viewModel: FormScreenModel
}
