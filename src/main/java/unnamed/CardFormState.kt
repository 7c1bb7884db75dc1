package unnamed

/** What the shared card form reports to the screens around it. */
sealed class CardFormState {
    /** The top-up or card change went through. */
    object Success : CardFormState()
}
