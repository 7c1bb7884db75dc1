/*
 * Another name for RadioButtonItem; both names mean one class.
 */
package unnamed

typealias BiometricsOptionItem = RadioButtonItem
