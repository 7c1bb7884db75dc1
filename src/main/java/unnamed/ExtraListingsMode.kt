package unnamed

import java.io.Serializable

/** Why extra listings are needed: to post a new advert or to reactivate one. */
sealed interface ExtraListingsMode : Serializable

object PostMode : ExtraListingsMode

object ReactivateMode : ExtraListingsMode
