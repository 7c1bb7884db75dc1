/*
 * A second name for FlagProvider; both denote the same type.
 */
package unnamed

typealias BrowserFallback = FlagProvider
