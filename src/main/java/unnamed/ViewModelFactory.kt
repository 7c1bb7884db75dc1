package unnamed

/** The factory screens are given to build their view models. */
typealias ViewModelFactory = androidx.lifecycle.ViewModelProvider.Factory
