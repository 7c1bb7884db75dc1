/*
 * Holds a serializable entry with a required flag; the whole value is serializable too.
 */
package unnamed

import java.io.Serializable

data class BasicProfileArgs(val entry: Serializable, val required: Boolean) : Serializable
