/*
 * Makes NetworkMonitor another name for ConnectivityChecker; both denote one type.
 */
package unnamed

typealias NetworkMonitor = ConnectivityChecker
