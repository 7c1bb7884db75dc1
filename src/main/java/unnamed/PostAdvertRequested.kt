/*
 * Declares PostAdvertRequested, a single OpenAction object with no state.
 */
package unnamed

object PostAdvertRequested : OpenAction
