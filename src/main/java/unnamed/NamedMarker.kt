package unnamed

/** A unique named marker value (kind 5 of the merged marker class); compared by identity. */
class NamedMarker(val kind: Int, val name: String, val flag: Boolean) : Marker {
    override fun toString(): String = "<$name>"
}
