package unnamed

import java.io.Serializable

/**
 * The tabs of a featured advert's statistics, in page order: impressions, clicks, click-through
 * rate, email inserts, email clicks, contacts and cost (the order the advert's stats tiles show).
 */
sealed class PollResult : Serializable

data object FirstStatsTab : PollResult()

data object SecondStatsTab : PollResult()

data object ThirdStatsTab : PollResult()

data object FourthStatsTab : PollResult()

data object FifthStatsTab : PollResult()

data object SixthStatsTab : PollResult()

data object SeventhStatsTab : PollResult()
