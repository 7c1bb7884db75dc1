package unnamed

import java.io.Serializable

/** Opens the account screen on [page]. */
data class AccountScreenArgs(val page: Serializable) : Serializable
