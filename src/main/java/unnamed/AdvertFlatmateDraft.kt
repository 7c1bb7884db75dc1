package unnamed

import java.io.Serializable
import com.ralletix.model.business.advert.Amenities
import com.ralletix.model.business.fads.AdvertDraft

/**
 * Serialized together with its fields, so each field's type must also be serializable.
 */
class AdvertFlatmateDraft(
    val advertDraft: AdvertDraft,
    rooms: ArrayList<*>,
    var amenities: Amenities,
    var newFlatmatePreferences: FlatmatePreferences,
    var extraSettings: ExtraSettings?
) : Serializable {

    /**
     * A new draft starts in create mode, unsaved and not valid.
     */
    var mode: DraftMode = CreateDraftMode.instance
    val rooms: List<*> = rooms
    var isDraftSaved: Boolean = false
    var isDraftValid: Boolean = false
}
