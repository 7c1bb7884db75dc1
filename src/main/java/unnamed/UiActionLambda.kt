/*
 * Composer callback that renders ui: caseIndex 0 calls renderUi, and any other value calls
 * renderUiVariant.
 */
package unnamed

import androidx.compose.runtime.Composer

class UiActionLambda(
	val receiver: ListItemRenderer,
	val ui: UiNode,
	val flags: Int,
	val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
	
	override fun invoke(composer: Composer, changed: Int) {
		when(caseIndex) {
			// The changed argument is ignored; flags with its lowest bit set are passed on.
			0 -> receiver.renderUi(ui, composer, ComposeUtils.updateChangedFlags(flags or 1))
			else -> receiver.renderUiVariant(ui, composer, ComposeUtils.updateChangedFlags(flags or 1))
		}
	}
}
