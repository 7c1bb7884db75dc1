/*
 * A single stateless object that can go wherever Serializable arguments are taken.
 */
package unnamed

import java.io.Serializable

object BoostPage : Serializable
