package unnamed

/** The note screen: the user's note on an advert, edited in a server-driven form. */
abstract class NoteFragment : ThemedFragment() {
    abstract override val viewModel: FormScreenModel
}
