package unnamed

/** The id of a radius option: the radius it stands for. */
data class RadiusId(val radius: Int)
