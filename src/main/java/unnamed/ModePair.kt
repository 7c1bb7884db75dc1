/*
 * Serializable pairing of a Mode with a PinFormat that may be null.
 */
package unnamed

import java.io.Serializable

class ModePair (val mode: Mode, val value: PinFormat?) : Serializable
