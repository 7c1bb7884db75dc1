/*
 * Serializable pair of a name and a hex string, with a fixed toString format.
 */
package unnamed

import java.io.Serializable

data class LabelDefinition(val name: String, val hex: String) : Serializable {

    override fun toString(): String = "SRColor(name=$name, hex=$hex)"
}
