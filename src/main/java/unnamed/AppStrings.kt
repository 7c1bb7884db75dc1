/*
 * Another name for StringProvider; either name denotes the same type.
 */
package unnamed

typealias AppStrings = StringProvider
