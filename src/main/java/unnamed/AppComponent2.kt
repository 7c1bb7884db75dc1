/*
 * Lets code refer to AppViewModel4 as AppComponent2.
 */
package unnamed

typealias AppComponent2 = AppViewModel4
