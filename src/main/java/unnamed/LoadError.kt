package unnamed

/** The load failed; the throwable is dropped. */
enum class LoadError {
    GENERIC
}
