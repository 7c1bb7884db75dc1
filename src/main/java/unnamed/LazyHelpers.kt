package unnamed

/** A lazy value for one thread (a screen's main thread): computed on first use, without locking. */
fun <T> unsafeLazy(initializer: () -> T): kotlin.Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
