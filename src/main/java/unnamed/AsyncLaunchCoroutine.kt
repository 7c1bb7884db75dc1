/*
 * Runs a suspend block, logging and swallowing any Exception it throws.
 */
package unnamed

private suspend fun asyncLaunchCoroutine(helper: BillingHelper, block: suspend () -> Unit): Unit {
	try {
		block()
	} catch (th : Exception) {
		val value = helper.logger
		value.warn("launch async", th)
	}
}
