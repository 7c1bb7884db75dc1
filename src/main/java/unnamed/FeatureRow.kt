package unnamed

/** A row of an upgrade's feature list; features not [included] are shown struck through. */
class FeatureRow(val id: FeatureRowId, val content: Any?, val included: Boolean)

/** Tells feature rows apart by their content. */
data class FeatureRowId(val content: Any?)
