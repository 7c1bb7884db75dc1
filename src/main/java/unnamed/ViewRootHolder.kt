package unnamed

/** The short name of the library's view binding type in the merged bindings. */
typealias ViewRootHolder = androidx.viewbinding.ViewBinding
