package unnamed

/** A view binding: something with a root view. */
typealias RootViewProvider = androidx.viewbinding.ViewBinding
