package unnamed

import kotlinx.parcelize.Parcelize

/**
 * Wrapper class for [TimeoutValue]
 */
@Parcelize
data class Timeout(
    val data: TimeoutValue,
) : ParcelableBase()
