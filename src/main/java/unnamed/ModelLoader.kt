/*
 * Makes ModelLoader another name for the UrgentInfoBinding type, not a new type.
 */
package unnamed

typealias ModelLoader = UrgentInfoBinding
