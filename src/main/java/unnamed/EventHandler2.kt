package unnamed

/** Takes the events a screen emits for its host to act on. */
fun interface EventHandler2 {
    fun onEvent(event: Any)
}
