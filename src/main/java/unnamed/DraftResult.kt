package unnamed

import java.io.Serializable

/** Asks the draft flow for the previewed advert's draft: who asks ([caller]), with which [flag] and [mode]. */
data class DraftRequest(val caller: Any?, val flag: Any?, val mode: Any?) : Serializable

/** The preview's completed advert handed on as a draft request. */
data class DraftResult(val request: DraftRequest) : Serializable

/** The preview's draft request flag. */
data object DraftFlag : Serializable
