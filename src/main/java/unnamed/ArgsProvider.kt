/*
 * Another name for AlertsSource, usable wherever AlertsSource is expected.
 */
package unnamed

typealias ArgsProvider = AlertsSource
