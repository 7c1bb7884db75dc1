package unnamed

import java.io.Serializable

/** One boost the advert can be given: its id, its place in the list and whether it is highlighted. */
class DraftAttachments2(val id: String, val position: Int, val highlighted: Boolean) : Serializable
