/*
 * Another name for MultiTypeAdapter3; both refer to the same class.
 */
package unnamed

typealias LabelsAdapter = MultiTypeAdapter3
