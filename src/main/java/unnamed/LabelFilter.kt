package unnamed

import java.io.Serializable

/** Conversations filtered by the label [labelId]. */
data class LabelFilter(val labelId: String) : Serializable
