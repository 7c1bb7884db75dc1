/*
 * Makes Result3 another name for ResultBase, the loading outcomes' base.
 */
package unnamed

typealias Result3 = ResultBase
