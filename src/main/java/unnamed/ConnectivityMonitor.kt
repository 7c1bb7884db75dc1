/*
 * ConnectivityMonitor is ConnectivityChecker under another name.
 */
package unnamed

typealias ConnectivityMonitor = ConnectivityChecker
