package unnamed

/** Event content meant for one caller only, identified by its thread key. */
interface CallerBoundContent {
    fun caller(): ThreadKey
}
