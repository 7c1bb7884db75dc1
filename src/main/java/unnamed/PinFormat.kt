package unnamed

import java.io.Serializable

/** A named choice (map pins, map type, where a sign-up came from), kept across saved state. */
abstract class PinFormat(val value: String) : Serializable
