package unnamed

import androidx.viewbinding.ViewBinding

/** The name the view bindings of the tree implement; it is the library's [ViewBinding]. */
interface BindingHolder : ViewBinding
