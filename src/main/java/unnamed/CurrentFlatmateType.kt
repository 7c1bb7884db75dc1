/*
 * CurrentFlatmateType is only another name for the CurrentFlatmate type.
 */
package unnamed

typealias CurrentFlatmateType = CurrentFlatmate
