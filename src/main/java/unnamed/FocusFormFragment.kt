package unnamed

/** A form screen that also follows its events and its actions, and the focus of its fields. */
abstract class FocusFormFragment : ThemedFragment() {
    abstract override val viewModel: FormScreenModel
    abstract val eventsViewModel: Lazy<EventChannel>
    abstract val actionsViewModel: Lazy<EventChannel>
}
