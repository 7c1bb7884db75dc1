package unnamed

import java.io.Serializable

/** Opens the adverts screen on [tab], scrolled to [reference] when given. */
data class AdvertScreenArgs(val reference: AdvertReference?, val tab: Serializable) : Serializable
