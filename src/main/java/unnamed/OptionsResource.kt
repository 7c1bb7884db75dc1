package unnamed

/** What the options list asks of its sheet. */
sealed class OptionsResource {
    sealed class Effect {
        /** The choice is made; the sheet closes. */
        object Dismiss : Effect()
    }
}
