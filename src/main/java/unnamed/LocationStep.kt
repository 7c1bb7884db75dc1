/*
 * LocationStep is another name for AddressStep; both names denote one type.
 */
package unnamed

typealias LocationStep = AddressStep
