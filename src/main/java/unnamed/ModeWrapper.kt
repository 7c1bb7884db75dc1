/*
 * Wraps a Mode so it can be passed as a Serializable.
 */
package unnamed

import java.io.Serializable

class ModeWrapper(val mode: Mode): Serializable
