package unnamed

import com.ralletix.model.business.advert.Video
import com.ralletix.model.business.advert.offered.AdOffered

/**
 * [advert] with the named values that [mask0]..[mask2] mark as given (a clear bit at the value's
 * constructor position: eligibleForBoost 25, expiryDate 45, status 49, context 61, threadId 68,
 * video 71); every other value stays the advert's own. The built advert keeps no expiry date or
 * thread id, so those two are not copied.
 */
@Suppress("UNUSED_PARAMETER")
fun AdOffered.Companion.copyWith(
    advert: AdOffered,
    eligibleForBoost: Boolean?,
    expiryDate: Any?,
    status: String?,
    context: String?,
    threadId: String?,
    video: Video?,
    mask0: Int,
    mask1: Int,
    mask2: Int,
): AdOffered {
    val masks = intArrayOf(mask0, mask1, mask2)
    fun given(position: Int) = (masks[position / 32] shr (position % 32)) and 1 == 0
    return advert.copy(
        eligibleForBoost = if (given(25)) eligibleForBoost else advert.eligibleForBoost,
        statusField = if (given(49)) status else advert.statusField,
        contextField = if (given(61)) context else advert.contextField,
        video = if (given(71)) video else advert.video,
    )
}
