/*
 * Serializable holder for a boost flag, a draft and advert info.
 */
package unnamed

import com.ralletix.model.business.AdvertInfo
import java.io.Serializable

class BoostState(
    val enabled: Boolean,
    val boostsDraft: EditorDraft2,
    var advertInfo: AdvertInfo
): Serializable
