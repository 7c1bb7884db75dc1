/*
 * Lets chat code refer to ComposeFragment3 as ChatFragment.
 */
package unnamed

typealias ChatFragment = ComposeFragment3
