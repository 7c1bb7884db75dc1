/*
 * Polls repeatedly until a result reaches config.timeMillis plus minIntervalMillis. For example,
 * 1000 plus 500 gives 1500, so a result at 1499 polls again and one at 1500 is returned.
 */
package unnamed

internal suspend fun pollUntilDeadline(config: Settings2, owner: TimeoutOwner): Settings2 {
    val deadline = config.timeMillis + owner.timingConfig().minIntervalMillis
    var result: Settings2
    do {
        result = owner.schedulePoll()
    } while (result.timeMillis < deadline)
    return result
}
