package unnamed

/** A top-up screen event that carries a message for the user. */
internal abstract class UiState2 {
    abstract val message: String
}
