package unnamed

/** The state of an advert's stats screen. */
sealed interface StatsState

/** The stats rows, in the order they are shown; empty when there is nothing to show. */
data class StatsLoaded(val stats: List<Any>) : StatsState
