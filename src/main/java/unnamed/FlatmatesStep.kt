/*
 * Lets code name ExistingFlatmatesStep as FlatmatesStep; both are one type.
 */
package unnamed

typealias FlatmatesStep = ExistingFlatmatesStep
