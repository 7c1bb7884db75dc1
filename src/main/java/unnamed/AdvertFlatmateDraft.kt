package unnamed

import java.io.Serializable
import unnamed.ShortLetDraft as AdvertDraft

/**
 * Serialized together with its fields, so each field's type must also be serializable.
 */
class AdvertFlatmateDraft(
    val advertDraft: AdvertDraft,
    rooms: ArrayList<*>,
    var amenities: AmenitiesDraft,
    var flatmatePreferences: FlatmatePreferences3,
    var extraSettings: ExtraSettings?
) : Serializable {

    /**
     * A new draft starts in create mode, unsaved and not valid.
     */
    var mode: DraftMode = CreateDraftMode.instance
    val rooms: List<*> = rooms
    var isDraftSaved: Boolean = false
    var isDraftValid: Boolean = false

    /** The step of the basic offered advert flow the draft is at. */
    var step: StepType = AddressStep
}
