package unnamed

import java.io.Serializable

/** The label screen's search draft, kept in the saved state so a recreated screen reuses it. */
class LabelSearchState : Serializable {
    var labelId: String? = null
    var edited: Boolean = false
}
