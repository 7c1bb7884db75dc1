/*
 * Adapts a ResultsFragment render call to a two-argument function. Kind 0 renders items and any
 * other kind renders pinned items; both pass flags or 1 through RecomposeUtil.updateChangedFlags.
 */
package unnamed

class ResponseActionFunction(
	val receiver: ResultsFragment,
	val response: UiHolder7,
	val flags: Int,
	val kind: Int
) : Function2<UiComposer?, Int, Unit> {

	override fun invoke(composer: UiComposer?, changed: Int) {
		when (this.kind) {
			0 -> this.receiver.renderItems(
				this.response,
				composer,
				RecomposeUtil.updateChangedFlags(this.flags or 1)
			)
			else -> this.receiver.renderPinnedItems(
				this.response,
				composer,
				RecomposeUtil.updateChangedFlags(this.flags or 1)
			)
		}
	}
}
