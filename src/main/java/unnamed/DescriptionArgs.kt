package unnamed

import java.io.Serializable

/** What the advert description screen shows: the description text and the interests the advertiser lists. */
data class DescriptionArgs(val description: String?, val interests: List<String>?) : Serializable
