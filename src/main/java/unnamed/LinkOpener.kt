/*
 * Makes LinkOpener a second name for TabFallback; both names denote the same type.
 */
package unnamed

typealias LinkOpener = TabFallback
