package unnamed

/** The state of a screen's result: loaded, ready with a value, or one of its error states. */
interface ResultState {
    object Loaded : ResultState
}
