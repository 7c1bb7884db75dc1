package unnamed

import java.io.Serializable

/** Opens the extra listings sheet for draft [draftId], to post or to reactivate it, from [origin]. */
data class ExtraListingsArgs(val draftId: String?, val mode: ExtraListingsMode, val origin: Serializable) : Serializable
