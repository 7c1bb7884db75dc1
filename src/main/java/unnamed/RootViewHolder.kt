package unnamed

/** A merged class that stands for a layout's binding: it gives the layout's root view. */
typealias RootViewHolder = androidx.viewbinding.ViewBinding
