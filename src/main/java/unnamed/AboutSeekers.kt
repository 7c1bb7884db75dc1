/*
 * Lets code name AboutSeekersViewModel as AboutSeekers; both are one type.
 */
package unnamed

typealias AboutSeekers = AboutSeekersViewModel
