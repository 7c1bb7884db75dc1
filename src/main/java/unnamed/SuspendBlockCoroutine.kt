/*
 * Runs a suspend block and maps an integer kind to the value returned, so callers get a fixed
 * marker rather than whatever the block produced.
 */
package unnamed

/**
 * Runs [block] and then returns the marker object for [kind];
 * kinds 24 and 27 return the block's own result instead.
 */
public suspend fun runSuspendBlock(kind: Int, block: suspend () -> Any?): Any? {
    // The block runs exactly once for every kind. For example, kind 3 returns Succeeded2, and a
    // negative kind or one above 28 returns Cleared.
    return when (kind) {
        0 -> { block(); Finished }
        1 -> { block(); Completed }
        2 -> { block(); Done }
        3 -> { block(); Succeeded2 }
        4 -> { block(); Handled }
        5 -> { block(); Processed }
        6 -> { block(); Applied }
        7 -> { block(); Accepted }
        8 -> { block(); Executed }
        9 -> { block(); Performed }
        10 -> { block(); Resolved }
        // Kind 11 returns Unit itself instead of a named marker.
        11 -> { block(); Unit }
        12 -> { block(); Settled }
        13 -> { block(); Concluded }
        14 -> { block(); Achieved }
        15 -> { block(); Fulfilled }
        16 -> { block(); Ended }
        17 -> { block(); Closed }
        18 -> { block(); Acknowledged }
        19 -> { block(); Confirmed }
        20 -> { block(); Committed }
        21 -> { block(); Delivered }
        22 -> { block(); Granted }
        23 -> { block(); Ready }
        24 -> block()
        25 -> { block(); Stored }
        26 -> { block(); Saved }
        27 -> block()
        28 -> { block(); Synced }
        else -> { block(); Cleared }
    }
}
