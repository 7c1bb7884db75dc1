package unnamed

import kotlinx.coroutines.CoroutineScope

/** Holds the bid ranking list; its work runs in [scope]. */
class RankingsManager(
    val scope: CoroutineScope,
    val builder: RankingsBuilder,
)
