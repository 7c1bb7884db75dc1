package unnamed

/** The short name the sources give the library's view binding type (BindingFragment imports it so too). */
typealias BindingHolder = androidx.viewbinding.ViewBinding
