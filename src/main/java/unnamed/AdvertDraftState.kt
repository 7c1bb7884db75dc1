/*
 * Mutable state for creating or editing an advert draft, Serializable so it can be stored and
 * restored whole.
 */
package unnamed

import com.ralletix.model.business.AdvertInfo
import java.io.Serializable

internal class AdvertDraftState(
    val isEdit: Boolean,
    val type: DraftType,
    val source: Advert2?
) : Serializable {
    var initialised = false
    var advertInfo: AdvertInfo? = null
    lateinit var screen: String
    var photoCount: Int? = null
    val hasFreeType: Boolean = type.isFree()

    fun updatePhotoCount(advertDraft: StoredRecord) {
        val shortLetDraft = advertDraft as? ShortLetDraft
        // Only an unflagged ShortLetDraft gives a count (its options size); any other record, or a
        // flagged one, leaves null.
        photoCount = if (shortLetDraft == null || shortLetDraft.flagged) null else shortLetDraft.options?.size
    }

}
