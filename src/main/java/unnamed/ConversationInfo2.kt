package unnamed

import com.ralletix.model.business.advert.AbstractAd
import java.io.Serializable

/**
 * What the conversation screen shows about a conversation besides its messages: whether it has a
 * subject, whether the other user is offering (null when unknown), and the one advert it is about
 * or, when there is none, the other user's adverts.
 */
class ConversationInfo2(
    val hasSubject: Boolean,
    val isOffering: Boolean?,
    val advert: AbstractAd?,
    val adverts: List<AbstractAd>?,
) : Serializable
