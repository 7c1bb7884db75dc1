package unnamed

/** The value a context-based default answers when the context gives nothing of its own. */
enum class ContextDefaults { DEFAULT }
