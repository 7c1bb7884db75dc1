package unnamed

import java.io.Serializable

/** An advert draft in progress as its card shows it: its kind, title, first photo and how far it is filled in. */
data class TypedLabel2(
    val advertType: DraftType,
    val title: String?,
    val imageUrl: String?,
    val percentComplete: Int,
) : Serializable
