/*
 * Another name for ArgsCarrier, usable wherever ArgsCarrier is expected.
 */
package unnamed

typealias ArgsContract = ArgsCarrier
