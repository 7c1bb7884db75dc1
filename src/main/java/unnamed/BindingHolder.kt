/*
 * Another name for ViewBinding; any generated view binding fits it.
 */
package unnamed

typealias BindingHolder = androidx.viewbinding.ViewBinding
