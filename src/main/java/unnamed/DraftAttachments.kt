package unnamed

import java.io.Serializable

/** The search status draft: what the user is looking for or offering. */
class DraftAttachments : Serializable {
    var seekingRoom: Boolean = false
    var offeringRoom: Boolean = false
    var makeAShare: Boolean = false
}
