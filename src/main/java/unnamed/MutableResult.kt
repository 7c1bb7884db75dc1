/*
 * MutableResult is another name for UrgentInfoBinding, the same type.
 */
package unnamed

typealias MutableResult = UrgentInfoBinding
