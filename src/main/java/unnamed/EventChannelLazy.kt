package unnamed

/** A fragment's lazily created view model. */
typealias EventChannelLazy = Lazy<androidx.lifecycle.ViewModel>
