/*
 * Serializable pair of a fixed file path and a changeable, nullable label.
 */
package unnamed

import java.io.Serializable

class SortState(val filePath: String, var label: String?) : Serializable
