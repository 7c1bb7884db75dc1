/*
 * Gives AlertsSource a second name; both names denote one type.
 */
package unnamed

typealias UiEffect = AlertsSource
